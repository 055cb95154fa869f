package app.ui.helpers2

import ads4.AdSizeType

object AdSizeTypeMap {
    /** The branch number (1 to 18) of each ad size, by ordinal, in declaration order. */
    @JvmField
    val switchMap = IntArray(AdSizeType.values().size) { it + 1 }
}
