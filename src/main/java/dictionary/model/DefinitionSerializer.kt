/*
 * Converts a Definition to and from its serialized form field by field, using the descriptor's
 * field indexes 0 to 3. antonyms and synonyms use the list serializers held in
 * Definition.serializers. definition and example use the string serializer wrapped by v0_2.y. On
 * write, the three optional fields are skipped when they hold their defaults, unless output.k
 * returns true. On read, a bitmask records which indexes arrived, so that absent fields take their
 * defaults.
 */
package dictionary.model

import N7.v0_2
import hd.n_2
import ld.D_2
import ld.b0_2
import ld.d0_2
import ld.p0_2

/**
 * Serializer for [Definition].
 */
object DefinitionSerializer : D_2<Definition> {
    override val descriptor: jd.g_2 =
        d0_2("com.torrovel.languagetranslate.domainLayer.models.dictionary.responses.Definition", this, 4)
            .apply {
                // The flag given with each name matches the defaults in Definition: only antonyms,
                // which has no default, gets false.
                j("antonyms", false)
                j("definition", true)
                j("example", true)
                j("synonyms", true)
            }

    override fun childSerializers(): Array<hd.b_2<*>?> {
        val childSerializersX = Definition.serializers
        val a = p0_2.a
        // Slots 1 and 2 of Definition.serializers are null. The string serializer is therefore
        // wrapped here for the two nullable string fields, while slots 0 and 3 are reused as they
        // are.
        return arrayOf(childSerializersX[0], v0_2.y(a), v0_2.y(a), childSerializersX[3])
    }

    override fun serialize(encoder: kd.d_2, value: Definition) {
        val obj = value
        val serialDesc = descriptor
        val output =
            encoder.b(serialDesc)
        val childSerializersX = Definition.serializers
        output.i(serialDesc, 0, childSerializersX[0], obj.antonyms)
        if (output.k(serialDesc) || obj.definition != null) output.e(serialDesc, 1, p0_2.a, obj.definition)
        if (output.k(serialDesc) || obj.example != null) output.e(serialDesc, 2, p0_2.a, obj.example)
        // synonyms is compared with an empty list, so the default listOf() is not written. A list
        // such as [null] is not equal to it and is written.
        if (output.k(serialDesc) || obj.synonyms != emptyList<String>()) output.i(
            serialDesc,
            3,
            childSerializersX[3],
            obj.synonyms
        )
        output.d(serialDesc)
    }

    override fun typeParametersSerializers(): Array<hd.b_2<*>> {
        return b0_2.b
    }

    override fun deserialize(decoder: kd.c_2): Definition {
        val descriptor = this.descriptor
        val input =
            decoder.b(descriptor)
        val childSerializers = Definition.serializers
        var flag = true
        // i is a bitmask of the indexes seen: 1 for antonyms, 2 for definition, 4 for example and
        // 8 for synonyms.
        var i = 0
        var obj: Any? = null
        var obj2: Any? = null
        var obj3: Any? = null
        var obj4: Any? = null
        while (flag) {
            val index = input.r(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> {
                    obj = input.f(descriptor, 0, childSerializers[0], obj)
                    i = i or 1
                }

                1 -> {
                    obj2 = input.x(descriptor, 1, p0_2.a, obj2)
                    i = i or 2
                }

                2 -> {
                    obj3 =
                        input.x(descriptor, 2, p0_2.a, obj3)
                    i = i or 4
                }

                3 -> {
                    obj4 = input.f(descriptor, 3, childSerializers[3], obj4)
                    i = i or 8
                }

                else -> throw n_2(index)
            }
        }
        input.d(descriptor)
        // antonyms is required; the other fields fall back to their defaults
        if ((i and 1) != 1) {
            b0_2.i(i, 1, descriptor)
        }
        // Example: input carrying only antonyms and example gives i = 1 or 4 = 5. definition
        // becomes null, example becomes obj3, and synonyms becomes an empty list.
        return Definition(
            obj as List<String?>,
            if ((i and 2) == 0) null else obj2 as String?,
            if ((i and 4) == 0) null else obj3 as String?,
            if ((i and 8) == 0) listOf<String?>() else obj4 as List<String?>
        )
    }
}
