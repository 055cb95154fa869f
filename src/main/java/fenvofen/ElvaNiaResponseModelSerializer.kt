/*
 * Converts ElvaNiaResponseModel to and from a ten-element structure. Scalar fields are handled
 * directly, while the three lists and stats go to nested serializers. The list serializers come
 * from ElvaNiaResponseModel.childSerializers, which childSerializers, deserialize and serialize
 * all share, and stats always uses StatsSerializer. Decoding records each index in a bitmask and
 * builds the model only after the mask check.
 */
package fenvofen

import ld.D_2
import ld.K_2
import ld.b0_2
import ld.d0_2
import ld.g_2
import ld.p0_2

/**
 * Serializer for ElvaNiaResponseModel; indices 0..9 tie descriptor, child serializers,
 * decode branches and constructor order together.
 */
object ElvaNiaResponseModelSerializer: D_2<Any> {
    /**
     * The count 10 must equal the number of j calls, and their order fixes id at 0 through stats
     * at 9.
     */
    override val descriptor: jd.g_2 = d0_2("com.torrovel.languagetranslate.domainLayer.models.elvaNia.ElvaNiaResponseModel", this, 10).apply {
        j("id", false)
        j("language", false)
        j("text", false)
        j("engine", false)
        j("truncated", false)
        j("timeTaken", false)
        j("corrections", false)
        j("sentences", false)
        j("autoReplacements", false)
        j("stats", false)

    }
    override fun typeParametersSerializers(): Array<hd.b_2<*>> = b0_2.b
    /**
     * Indices 6..8 take list serializers from the model companion, and index 9 uses
     * StatsSerializer directly, since childSerializers holds null there.
     */
    override fun childSerializers(): Array<hd.b_2<*>> {
        // Each !! fails at call time if the companion entry at 6, 7 or 8 is null.
        val childSerializers = ElvaNiaResponseModel.childSerializers[6]!!
        val childSerializers1 = ElvaNiaResponseModel.childSerializers[7]!!
        val childSerializers2 = ElvaNiaResponseModel.childSerializers[8]!!
        val statsSerializer = StatsSerializer
        // Index 5 (timeTaken, an Int) uses K_2.a, and index 4 uses g_2.a as the request booleans
        // do. Indices 0 to 3 use p0_2.a as the request strings do.
        return arrayOf(
            p0_2.a,
            p0_2.a,
            p0_2.a,
            p0_2.a,
            g_2.a,
            K_2.a,
            childSerializers,
            childSerializers1,
            childSerializers2,
            statsSerializer,

        )
    }
    /**
     * The result is typed Any, so callers cast it to ElvaNiaResponseModel.
     */
    override fun deserialize(decoder: kd.c_2): Any = decoder.b(descriptor).run {
        // Reading the array once here means branches 6 to 8 use the same instances that
        // childSerializers returns.
        val childSerializers = ElvaNiaResponseModel.childSerializers
        // A full decode sets bits 0 to 9, giving 1023.
        var bitMask = 0
        var decoding = true

        var id: String? = null
        var language: String? = null
        var text: String? = null
        var engine: String? = null
        var truncated = false
        // timeTaken starts at 0 and truncated at false, so only the mask shows whether they were
        // actually present.
        var timeTaken = 0
        var corrections : List<Correction>? = null
        var sentences: List<Sentence>?  = null
        var autoReplacements: List<String>? = null
        var stats: Stats? = null

        while (decoding){
            when(val i = r(descriptor)){
                -1 -> decoding = false
                0 -> {
                    id = m(descriptor, i)
                    bitMask =bitMask or 1
                }
                1 -> {
                    language = m(descriptor, i)
                    bitMask = bitMask or 2
                }
                2 -> {
                    text = m(descriptor, i)
                    bitMask = bitMask or 4
                }
                3 -> {
                    engine = m(descriptor, i)
                    bitMask = bitMask or 8
                }
                4 -> {
                    truncated =  l(descriptor, i)
                    bitMask = bitMask or 16
                }
                5 -> {
                    timeTaken =   s(descriptor, i)
                    bitMask = bitMask or 32
                }
                6 -> {
                    // The value decoded so far (null the first time) is passed to f with the
                    // serializer. The cast back to the list type is unchecked because the array
                    // holds hd.b_2<*>.
                    corrections = f(descriptor, i, childSerializers[6]!!, corrections) as List<Correction>?
                    bitMask = bitMask or 64
                }
                7 -> {
                    sentences = f(descriptor, i, childSerializers[7]!!, sentences) as List<Sentence>?
                    bitMask = bitMask or 128
                }

                8 -> {
                    autoReplacements =  f(descriptor, i, childSerializers[8]!!, autoReplacements) as List<String>?
                    bitMask = bitMask or 256
                }
                9 -> {
                    // stats goes through StatsSerializer directly because the companion entry at 9
                    // is null, so childSerializers[9]!! would throw.
                    stats =  f(descriptor, i, StatsSerializer, stats) as Stats?
                    bitMask = bitMask or 512
                }
                else -> throw hd.n_2(i)
            }
        }
        d(descriptor)
        // every field is required; report the ones that were not decoded
        if (1023 != (bitMask and 0x3ff)) {
            // For example, if only sentences is missing, bitMask is 1023 - 128 = 895, and that
            // mask is passed here with 1023.
            b0_2.i(bitMask, 1023, descriptor)
        }

        // A String, list or stats field that was never decoded is still null, and its !! throws
        // here.
        ElvaNiaResponseModel(id!!,
            language!!,
            text!!,
            engine!!,
            truncated,
            timeTaken,
            corrections!!,
            sentences!!,
            autoReplacements!!,
            stats!!)
    }

    override fun serialize(encoder: kd.d_2, value: Any) = encoder.b(descriptor).run{
        // The cast is unchecked, so any other type throws ClassCastException after b(descriptor)
        // has already run.
        value as ElvaNiaResponseModel
        w(descriptor,0, value.id)
        w(descriptor, 1, value.language)
        w(descriptor, 2, value.text)
        w(descriptor, 3, value.engine)
        m(descriptor, 4, value.truncated)
        // A takes the index first, unlike w and m, which take the descriptor first.
        A(5, value.timeTaken, descriptor)
        // Indices 6 to 8 use the same companion entries as decoding, so changing one entry affects
        // both directions.
        val childSerializers = ElvaNiaResponseModel.childSerializers
        i(
            descriptor,
            6,
            childSerializers[6]!!,
            value.corrections
        )

        i(
            descriptor,
            7,
            childSerializers[7]!!,
            value.sentences
        )
        i(
            descriptor,
            8,
            childSerializers[8]!!,
            value.autoReplacements
        )
        // stats again uses StatsSerializer, matching the decode branch for index 9.
        i(
            descriptor,
            9,
            StatsSerializer,
            value.stats
        )
        d(descriptor)
    }
}
