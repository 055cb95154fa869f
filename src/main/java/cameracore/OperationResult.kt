package cameracore

/** The result a finished camera operation completes with. */
class OperationResult(@JvmField val value: Any?)
