/*
 * Forwards the int, bits and long draws to RandomBase.defaultRandom and declares no generator
 * fields of its own; nextLongInRange is the one override that does not forward.
 */
package random

import java.io.Serializable

class DefaultRandom : RandomBase(), Serializable {

    override fun nextBits(bitCount: Int): Int {
        return RandomBase.defaultRandom.nextBits(bitCount)
    }

    override fun nextInt(): Int {
        return RandomBase.defaultRandom.nextInt()
    }

    override fun nextIntBelow(until: Int): Int {
        return RandomBase.defaultRandom.nextIntBelow(until)
    }

    // Draws start at the lower bound passed in
    override fun nextIntInRange(from: Int, until: Int): Int {
        return RandomBase.defaultRandom.nextIntInRange(from, until)
    }

    override fun nextLong(): Long {
        return RandomBase.defaultRandom.nextLong()
    }

    override fun nextLongInRange(from: Long, until: Long): Long {
        throw NullPointerException()
    }

}
