package Wc

/** A coroutine context element that installs thread-local state while the coroutine runs. */
typealias z = kotlinx.coroutines.ThreadContextElement<*>
