package androidx.lifecycle

/** An owner's lifecycle, under the name the code imports. */
typealias p_2 = Lifecycle
