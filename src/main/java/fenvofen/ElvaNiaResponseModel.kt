/*
 * Holds the ten response fields, indexed 0..9 in declaration order. Its companion keeps an array
 * of element serializers that ElvaNiaResponseModelSerializer reads by index.
 */
package fenvofen

import hd.h_2
import ld.d_2
import ld.p0_2

@h_2
data class ElvaNiaResponseModel(
    val id: String,
    val language: String,
    val text: String,
    val engine: String,
    val truncated: Boolean,
    val timeTaken: Int,
    val corrections: List<Correction>,
    val sentences: List<Sentence>,
    val autoReplacements: List<String>,
    val stats: Stats
){
    /**
     * Entries 6 to 8 pair with the corrections, sentences and autoReplacements lists, and the
     * serializer's !! reads depend on them staying non-null.
     */
    companion object {
        fun serializer() = ElvaNiaResponseModelSerializer
        // list serializers by field index; null for fields that need none here
        val childSerializers = arrayOf<hd.b_2<*>?>(
            null,
            null,
            null,
            null,
            null,
            null,
            d_2(CorrectionSerializer, 0),
            d_2(SentenceSerializer, 0),
            d_2(p0_2.a, 0),
            null
        )

    }
}
