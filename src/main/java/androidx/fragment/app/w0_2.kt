package androidx.fragment.app

import android.animation.Animator

/** Fragment internal (minified name): a running fragment animation; a() cancels it. */
class w0_2(private val animator: Animator?) {
    /**
     * Does nothing when no animator is held.
     */
    fun a() {
        animator?.cancel()
    }
}
