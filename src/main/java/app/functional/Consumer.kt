package app.functional

/** Accepts values handed on by an observer. */
typealias Consumer = androidx.core.util.Consumer<Any?>
