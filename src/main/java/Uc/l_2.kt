package Uc

/** The scope a lazily built sequence yields its values in. */
typealias l_2<T> = SequenceScope<T>
