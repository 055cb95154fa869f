package app.jobs

/** A job that runs against a device. */
class DeviceTask(@JvmField val device: Any)
