package divtag

/** Identifies a div card. */
data class DivTag(@JvmField val id: String) {
    /**
     * INVALID equals every other tag whose id is also empty.
     */
    companion object {
        @JvmField
        val INVALID = DivTag("")
    }
}
