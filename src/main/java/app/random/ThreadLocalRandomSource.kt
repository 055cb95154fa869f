/*
 * Implements RandomProvider over ThreadLocalRandom, and each call fetches the calling thread's
 * generator so no generator object is shared between threads. As in ThreadLocalRandom, `until` is
 * exclusive and from >= until throws IllegalArgumentException.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.RandomProvider

class ThreadLocalRandomSource() : RandomProvider(0) {

    constructor(ignored: Int) : this()

    override val random: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
