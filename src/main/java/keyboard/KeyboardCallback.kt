package keyboard

/** Told when the soft keyboard shows or hides. */
fun interface KeyboardCallback {
    /**
     * True when the keyboard has just become visible, false when hidden.
     */
    fun onKeyboardVisibilityChanged(isVisible: Boolean)
}
