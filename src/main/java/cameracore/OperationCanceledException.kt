package cameracore

/** The camera operation was cancelled before it finished. */
class OperationCanceledException(message: String) : Exception(message)
