package widgets

/** A div view whose touch handling can be switched off. */
interface InteractiveView {
    fun setInteractive(interactive: Boolean)
}
