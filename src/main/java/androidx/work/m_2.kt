package androidx.work

import androidx.work.impl.utils.futures.SettableFuture

/** A worker's result future that follows the coroutine job running the work. */
class m_2(@JvmField val b: SettableFuture<Any?>)
