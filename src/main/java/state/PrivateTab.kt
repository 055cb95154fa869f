package state

/** Whether a screen drops the ads cached by earlier screens when it opens. */
var privateTabAllowed: Boolean = true

/**
 * Reads the shared top-level flag, so a write from any screen affects every reader.
 */
fun getAllowsPrivateTab(): Boolean = privateTabAllowed
