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
)
