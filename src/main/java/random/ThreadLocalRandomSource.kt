/*
 * Serves random from a per-thread Random, so each calling thread gets its own generator.
 */
package random

import java.util.Random

class ThreadLocalRandomSource : RandomProvider() {
    val randoms = RandomThreadLocal()

    override val random: Random get() = randoms.get()
}
