package app.model2

/**
 * bcp defaults to "en-US" when no tag is given; selected and isDownloaded can change in place.
 */
data class CountryModel(
    val flag: Int,
    val id: String,
    val bcp: String = "en-US",
    val name: String,
    val fullName: String,
    val sound: Boolean,
    var selected: Boolean,
    val textDetectable: Boolean,
    var isDownloaded: Boolean = false
) {
    /** The Java tables pass Kotlin's default-argument mask last: bit 4 takes the default bcp. */
    constructor(flag: Int, id: String, bcp: String?, name: String, fullName: String, sound: Boolean, selected: Boolean, textDetectable: Boolean, mask: Int) :
        this(flag, id, if (mask and 4 != 0 || bcp == null) "en-US" else bcp, name, fullName, sound, selected, textDetectable)
}
