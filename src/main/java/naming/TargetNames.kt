package naming

object TargetNames {
    /**
     * Bits other than 1, 2 and 4 are dropped, so 0 or 8 gives an empty string.
     */
    private val NAMES = listOf(1 to "PREVIEW", 2 to "VIDEO_CAPTURE", 4 to "IMAGE_CAPTURE")

    /** The use cases in a target bit set, e.g. 3 gives "PREVIEW|VIDEO_CAPTURE". */
    @JvmStatic
    fun describe(targets: Int): String = NAMES.filter { targets and it.first != 0 }.joinToString("|") { it.second }
}
