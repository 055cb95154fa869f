package com.yandex.mobile.ads.impl

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Makes the threads of a pool, named with the prefix and a running number. */
class X3_2(private val namePrefix: String) : ThreadFactory {
    private val count = AtomicInteger()

    /**
     * Numbering starts at 1, so the first thread is named prefix-1.
     */
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, namePrefix + "-" + count.incrementAndGet())
}
