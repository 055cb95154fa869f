package app.util

import kotlin.math.roundToInt

/** Rounds the screen height in dp to the whole dp the banner heights are cut from. */
object AdSizeCalculator {
    @JvmStatic
    fun snapHeight(heightDp: Float): Int = heightDp.roundToInt()
}
