/*
 * Carries eleven request fields whose declaration order matches the indices 0..10 that
 * ElvaNiaRequestModelSerializer writes and reads.
 */
package fenvofen

import hd.h_2

@h_2
data class ElvaNiaRequestModel(
    val englishDialect: String,
    val autoReplace: Boolean,
    val getCorrectionDetails: Boolean,
    val interfaceLanguage: String,
    val locale: String,
    val language: String,
    val text: String,
    val originalText: String,
    val origin: String,
    val isHtml: Boolean,
    val isUserPremium: Boolean,
) {
    /**
     * Only text varies here. For example, ElvaNiaRequestModel("hi") sends empty locale and
     * originalText, with isHtml and isUserPremium false.
     */
    constructor(text: String) :
            this( "indifferent", true, true,
                "en", "", "eng", text, "", "ginger.web", false, false
            )
    companion object {
        fun serializer() = ElvaNiaRequestModelSerializer
    }

}
