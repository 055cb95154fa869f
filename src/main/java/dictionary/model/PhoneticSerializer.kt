/*
 * Converts a Phonetic to and from its serialized form. Every field is nullable and defaults to
 * null. text, audio and sourceUrl use the string serializer wrapped by v0_2.y, and license uses
 * LicenseSerializer wrapped the same way. Write skips null fields unless output.k returns true.
 * Read has no required-field check, so any absent field stays null, and input with no fields
 * yields a Phonetic whose fields are all null.
 */
package dictionary.model

import N7.v0_2
import hd.n_2
import ld.D_2
import ld.b0_2
import ld.d0_2
import ld.p0_2

/**
 * Serializer for [Phonetic].
 */
object PhoneticSerializer : D_2<Phonetic> {
    override val descriptor: jd.g_2 = d0_2("com.torrovel.languagetranslate.domainLayer.models.dictionary.responses.Phonetic", this, 4)
        .apply {
            // All four fields are passed true, which matches each Phonetic field having a null
            // default.
            j("text", true)
            j("audio", true)
            j("sourceUrl", true)
            j("license", true)
        }

    override fun childSerializers(): Array<hd.b_2<*>?> {
        val a = p0_2.a
        return arrayOf(v0_2.y(a), v0_2.y(a), v0_2.y(a), v0_2.y(
            LicenseSerializer))
    }

    override fun serialize(encoder: kd.d_2, value: Phonetic) {
        val obj = value
        val serialDesc = descriptor
        val output =
            encoder.b(serialDesc)
        if (output.k(serialDesc) || obj.text != null) output.e(serialDesc, 0, p0_2.a, obj.text)
        if (output.k(serialDesc) || obj.audio != null) output.e(serialDesc, 1, p0_2.a, obj.audio)
        if (output.k(serialDesc) || obj.sourceUrl != null) output.e(serialDesc, 2, p0_2.a, obj.sourceUrl)
        // A non-null license is written through LicenseSerializer, which always writes both its
        // name and url.
        if (output.k(serialDesc) || obj.license != null) output.e(serialDesc, 3, LicenseSerializer, obj.license)
        output.d(serialDesc)
    }

    override fun typeParametersSerializers(): Array<hd.b_2<*>> {
        return b0_2.b
    }

    override fun deserialize(decoder: kd.c_2): Phonetic {
        val descriptor = this.descriptor
        val input =
            decoder.b(descriptor)
        var i = 0
        var obj2: Any? = null
        var s: String? = null
        var s2: String? = null
        var s3: String? = null
        var flag = true
        while (flag) {
            val index = input.r(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> {
                    // The variable names do not follow the field order: s2 holds text (index 0),
                    // s3 holds audio (index 1) and s holds sourceUrl (index 2).
                    s2 = input.x(descriptor, 0, p0_2.a, s2)
                    i = i or 1
                }

                1 -> {
                    s3 =
                        input.x(descriptor, 1, p0_2.a, s3)
                    i = i or 2
                }

                2 -> {
                    s = input.x(descriptor, 2, p0_2.a, s)
                    i = i or 4
                }

                3 -> {
                    obj2 =
                        input.x(descriptor, 3, LicenseSerializer, obj2)
                    i = i or 8
                }

                else -> throw n_2(index)
            }
        }
        input.d(descriptor)
        // The arguments are positional: text, audio, sourceUrl, then license. Reordering
        // Phonetic's parameters would silently swap values here.
        return Phonetic(s2, s3, s, obj2 as License?)
    }
}
