package recognition

/** Told when the recognized text of one frame has been handled. */
interface TextResultCallback : () -> Unit
