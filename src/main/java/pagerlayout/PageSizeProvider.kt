package pagerlayout

/** The size of a page and of the neighbour pages that show beside it, in pixels. */
class PageSizeProvider(
    private val pageSize: Float,
    private val neighbourPageSize: Float,
    @JvmField val needsOffscreenPages: Boolean,
    @JvmField val variant: Int,
) {
    /**
     * Both sizes are fixed at construction and never change.
     */
    fun getPageSize(): Float = pageSize

    fun getNeighbourPageSize(): Float = neighbourPageSize
}
