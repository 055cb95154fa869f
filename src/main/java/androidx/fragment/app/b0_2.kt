package androidx.fragment.app

/** The state a view target is created with. */
class b0_2
