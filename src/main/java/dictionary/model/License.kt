/*
 * A license name and URL pair; both are required strings.
 */
package dictionary.model

@hd.h_2
data class License(
    val name: String,
    val url: String
) {
    companion object
}
