/*
 * Encodes and decodes ElvaNiaRequestModel field by field against an eleven-element descriptor, and
 * the descriptor, childSerializers and both methods are tied together by index. Decoding loops
 * over the indices that r hands back until it gets -1, marks each decoded field in a bitmask, and
 * builds the model only after the mask check. Encoding writes indices 0..10 in order. Both methods
 * start from b(descriptor) and end with d(descriptor).
 */
package fenvofen

import ld.D_2
import ld.b0_2
import ld.d0_2
import ld.g_2
import ld.p0_2

/**
 * Hand-written serializer for ElvaNiaRequestModel; field indices 0..10 must match the
 * descriptor order, the child serializer array and the constructor argument order.
 */
object ElvaNiaRequestModelSerializer : D_2<Any>{
    /**
     * The serial name string differs from this class's own package, and the count 11 must equal
     * the number of j calls below.
     */
    override val descriptor: jd.g_2 =d0_2("com.torrovel.languagetranslate.domainLayer.models.elvaNia.ElvaNiaRequestModel", this, 11).apply {
        // Each j call adds the next element, so the call order assigns the indices: englishDialect
        // is 0 and isUserPremium is 10.
        j("englishDialect", false)
        j("autoReplace", false)
        j("getCorrectionDetails", false)
        j("interfaceLanguage", false)
        j("locale", false)
        j("language", false)
        j("text", false)
        j("originalText", false)
        j("origin", false)
        j("isHtml", false)
        j("isUserPremium", false)
    }
    override fun typeParametersSerializers(): Array<hd.b_2<*>> = b0_2.b
    /**
     * Entry k serves element k. p0_2.a sits at every String position (0 and 3 to 8), and g_2.a
     * sits at every Boolean position (1, 2, 9 and 10).
     */
    override fun childSerializers(): Array<hd.b_2<*>> {
        return arrayOf(
            p0_2.a,
            g_2.a,
            g_2.a,
            p0_2.a,
            p0_2.a,
            p0_2.a,
            p0_2.a,
            p0_2.a,
            p0_2.a,
            g_2.a,
            g_2.a
        )
    }
    /**
     * The return type is Any because the object implements D_2<Any>, so callers must cast the
     * result to ElvaNiaRequestModel.
     */
    override fun deserialize(decoder: kd.c_2): Any  = decoder.b(descriptor).run {
        // Bit k is set when index k is decoded, so a complete read gives 2047, which is bits 0 to
        // 10.
        var bitMask = 0
        var decoding = true

        // Strings start as null and booleans as false. A false that was never decoded looks the
        // same as a decoded false, so the bitmask, not the values, decides completeness.
        var englishDialect: String? = null
        var autoReplace = false
        var getCorrectionDetails = false
        var interfaceLanguage: String? = null
        var locale: String? = null
        var language: String? = null
        var text: String? = null
        var originalText: String? = null
        var origin: String? = null
        var isHtml = false
        var isUserPremium = false

        while (decoding){
            // An index outside 0..10 falls to the else branch, which throws hd.n_2 with that
            // index.
            when (val i = r(descriptor)){
                -1 -> decoding = false
                0 -> {
                    englishDialect = m(descriptor, i)
                    bitMask = bitMask or 1
                }
                1 -> {
                    autoReplace = l(descriptor, i)
                    bitMask = bitMask or 2
                }
                2->{
                    getCorrectionDetails = l(descriptor, i)
                    bitMask = bitMask or 4
                }
                3-> {
                    interfaceLanguage = m(descriptor, i)
                    bitMask = bitMask or 8
                }
                4-> {
                    locale =m(descriptor, i)
                    bitMask = bitMask or 16
                }
                5-> {
                    language= m(descriptor, i)
                    bitMask = bitMask or 32
                }
                6-> {
                    text = m(descriptor, i)
                    bitMask = bitMask or 64
                }
                7-> {
                    originalText = m(descriptor, i)
                    bitMask = bitMask or 128
                }
                8-> {
                    origin = m(descriptor, i)
                    bitMask = bitMask or 256
                }
                9->{
                    isHtml = l(descriptor, i)
                    bitMask = bitMask or 512
                }
                10-> {
                    isUserPremium = l(descriptor, i)
                    bitMask = bitMask or 1024
                }
                else -> throw hd.n_2(i)
            }
        }
        d(descriptor)
        // every field is required; report the ones that were not decoded
        if (2047 != (bitMask and 0x7ff)) {
            // For example, if only isHtml is missing, bitMask is 2047 - 512 = 1535, and that mask
            // is passed here with the expected 2047.
            b0_2.i(bitMask, 2047, descriptor)
        }
        // Each !! assumes its String field was decoded, and a field left null fails here.
        ElvaNiaRequestModel(
            englishDialect!!,
            autoReplace,
            getCorrectionDetails,
            interfaceLanguage!!,
            locale!!,
            language!!,
            text!!,
            originalText!!,
            origin!!,
            isHtml,
            isUserPremium,
    )
    }

    /**
     * The cast is unchecked, so any other type throws ClassCastException after b(descriptor) runs
     * but before any field is written.
     */
    override fun serialize(encoder: kd.d_2, value: Any) = encoder.b(descriptor).run{
        value as ElvaNiaRequestModel
        // String indices go through w and Boolean indices through m, each with the index the
        // descriptor assigned.
        w(descriptor, 0, value.englishDialect)
        m(descriptor, 1, value.autoReplace)
        m(descriptor, 2, value.getCorrectionDetails)
        w(descriptor,3, value.interfaceLanguage)
        w(descriptor, 4, value.locale)
        w(descriptor, 5, value.language)
        w(descriptor, 6, value.text)
        w(descriptor, 7, value.originalText)
        w(descriptor, 8, value.origin)
        m(descriptor, 9, value.isHtml)
        m(descriptor, 10, value.isUserPremium)

        d(descriptor)
    }
}
