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
    val corrections: List<CorrectionModel>,
    val sentences: List<SentenceModel>,
    val autoReplacements: List<String>,
    val stats: StatsModel
){
    /**
     * Indices must match field positions; the response serializer reads entries 6, 7 and 8 with
     * !!.
     */
    companion object {
        // list serializers by field index; null for fields that need none here
        val childSerializers = arrayOf<hd.b_2<*>?>(
            null,
            null,
            null,
            null,
            null,
            null,
            d_2(CorrectionModelSerializer, 0),
            d_2(SentenceModelSerializer, 0),
            d_2(p0_2.a, 0),
            null
        )

    }
}
