/*
 * Converts a Meaning to and from its serialized form. Meaning declares no defaults, so serialize
 * writes antonyms, definitions, partOfSpeech and synonyms unconditionally. deserialize checks for
 * all four bits. The list serializers come from Meaning.serializers, where the definitions entry
 * is built around DefinitionSerializer, so nested definitions follow that serializer's rules.
 * partOfSpeech uses the string serializer directly because its slot in Meaning.serializers is
 * null.
 */
package dictionary.model

import hd.n_2
import ld.D_2
import ld.b0_2
import ld.d0_2
import ld.p0_2

/**
 * Serializer for [Meaning].
 */
object MeaningSerializer : D_2<Meaning> {
    override val descriptor: jd.g_2 =
        d0_2("com.torrovel.languagetranslate.domainLayer.models.dictionary.responses.Meaning", this, 4)
            .apply {
                // Every field is passed false, unlike in Definition, which matches Meaning
                // declaring no default values.
                j("antonyms", false)
                j("definitions", false)
                j("partOfSpeech", false)
                j("synonyms", false)
            }

    override fun childSerializers(): Array<hd.b_2<*>?> {
        val childSerializersX = Meaning.serializers
        return arrayOf<hd.b_2<*>?>(
            childSerializersX[0],
            childSerializersX[1],
            p0_2.a,
            childSerializersX[3]
        )
    }

    override fun serialize(encoder: kd.d_2, value: Meaning) {
        val obj = value
        val serialDesc = descriptor
        val output =
            encoder.b(serialDesc)
        val childSerializersX = Meaning.serializers
        output.i(serialDesc, 0, childSerializersX[0], obj.antonyms)
        // Written through the Meaning.serializers entry built on DefinitionSerializer, so each
        // Definition inside drops its default-valued fields in the usual way.
        output.i(serialDesc, 1, childSerializersX[1], obj.definitions)
        output.w(serialDesc, 2, obj.partOfSpeech)
        output.i(serialDesc, 3, childSerializersX[3], obj.synonyms)
        output.d(serialDesc)
    }

    override fun typeParametersSerializers(): Array<hd.b_2<*>> {
        return b0_2.b
    }

    override fun deserialize(decoder: kd.c_2): Meaning {
        val descriptor = this.descriptor
        val input =
            decoder.b(descriptor)
        val childSerializers = Meaning.serializers
        var z = true
        // i collects bit 1 for antonyms, 2 for definitions, 4 for partOfSpeech and 8 for synonyms.
        // Example: input missing synonyms gives i = 7, and (7 and 15) = 7, which fails the check
        // against 15.
        var i = 0
        var antonyms: Any? = null
        var definitions: Any? = null
        var partOfSpeech: String? = null
        var synonyms: Any? = null
        while (z) {
            when (val index = input.r(descriptor)) {
                -1 -> z = false
                0 -> {
                    antonyms = input.f(descriptor, 0, childSerializers[0], antonyms)
                    i = i or 1
                }

                1 -> {
                    definitions = input.f(descriptor, 1, childSerializers[1], definitions)
                    i = i or 2
                }

                2 -> {
                    partOfSpeech = input.m(descriptor, 2)
                    i = i or 4
                }

                3 -> {
                    synonyms = input.f(descriptor, 3, childSerializers[3], synonyms)
                    i = i or 8
                }

                else -> throw n_2(index)
            }
        }
        input.d(descriptor)
        // all four fields are required
        if ((i and 15) != 15) {
            b0_2.i(i, 15, descriptor)
        }
        return Meaning(antonyms =antonyms as List<String?>,definitions = definitions as List<Definition>,partOfSpeech = partOfSpeech as String,synonyms = synonyms as List<String?>)
    }
}
