package app.device

/** A device connection that closes in state 4 and reopens in state 9. */
open class DeviceImpl {
    @JvmField var state = 0

    /**
     * With reopen, state 9 marks a close that will reopen. Without it, state returns to 0.
     */
    open fun finishClose(reopen: Boolean) {
        state = if (reopen) 9 else 0
    }

    open fun reopen() {
        state = 1
    }
}

/** Callback of a device's close. */
class DeviceCallback(@JvmField val device: DeviceImpl)
