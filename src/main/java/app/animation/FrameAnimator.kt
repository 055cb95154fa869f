package app.animation

/** Steps an animation frame by frame. */
class FrameAnimator(private val frames: Int, private val onFrame: (Int) -> Unit) {
    @JvmField var frame = 0

    companion object {
        /** Shows the next frame, if any is left. */
        @JvmStatic
        fun step(animator: FrameAnimator) {
            // Post-increment shows the current frame, then advances; past the last frame, steps do
            // nothing.
            if (animator.frame < animator.frames) animator.onFrame(animator.frame++)
        }
    }
}
