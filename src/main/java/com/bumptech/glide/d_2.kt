package com.bumptech.glide

import dagger.hilt.internal.Preconditions

/** Hilt's state check as the injected fragments call it (R8 placed it here). */
object d_2 {
    /** Throws IllegalStateException with [message] unless [condition] holds. */
    @JvmStatic
    fun l(condition: Boolean, message: String) = Preconditions.checkState(condition, message)
}
