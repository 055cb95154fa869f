package padding

/** A view's padding by start and end rather than left and right. */
class RelativePadding {
    /**
     * start and end follow the layout direction: start is the left side in left-to-right layouts
     * and the right side in right-to-left ones.
     */
    @JvmField var start = 0
    @JvmField var top = 0
    @JvmField var end = 0
    @JvmField var bottom = 0
}
