/*
 * Implements RandomBase on a java.util.Random that the subclass supplies.
 */
package random

/** Random numbers drawn from a [java.util.Random]. */
abstract class RandomProvider(seed: Int = 0) : RandomBase() {
    abstract val random: java.util.Random

    /**
     * Keeps the top bitCount bits; the mask is all ones for positive counts and zero for 0. For
     * example, a count of 8 gives 0 to 255.
     */
    override fun nextBits(bitCount: Int): Int = random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = random.nextInt()

    open fun nextInt(from: Int, until: Int): Int = nextIntInRange(from, until)

    override fun nextLong(): Long = random.nextLong()

    open fun nextLong(from: Long, until: Long): Long = nextLongInRange(from, until)
}
