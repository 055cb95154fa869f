package random

/** A source of random numbers built on [nextBits]; [defaultRandom] is the shared one. */
abstract class RandomBase {
    /** A random number of [bitCount] bits (1 to 32). */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * The default draws all 32 bits, so every Int value can come back, negatives included.
     */
    open fun nextInt(): Int = nextBits(32)

    /** A random number from 0 (inclusive) to [until] (exclusive). */
    open fun nextIntBelow(until: Int): Int = nextIntInRange(0, until)

    open fun nextIntInRange(from: Int, until: Int): Int {
        require(from < until) { "Random range is empty: [$from, $until)." }
        // Shifting out the sign bit keeps the remainder non-negative. The span is taken as Long,
        // so from Int.MIN_VALUE to Int.MAX_VALUE does not overflow.
        return from + ((nextLong() ushr 1) % (until.toLong() - from)).toInt()
    }

    open fun nextLong(): Long = nextInt().toLong().shl(32) + nextInt()

    open fun nextLongInRange(from: Long, until: Long): Long {
        require(from < until) { "Random range is empty: [$from, $until)." }
        return from + (nextLong() ushr 1) % (until - from)
    }

    companion object {
        @JvmField
        val defaultRandom: RandomBase = ThreadLocalRandomSource()
    }
}
