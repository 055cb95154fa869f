/*
 * Converts a License to and from its serialized form. It has two required string fields: name at
 * index 0 and url at index 1. Serialization writes both fields unconditionally. Deserialization
 * reads the incoming indexes until -1 and records each field it sees in a bitmask. It checks that
 * mask before building the License.
 */
package dictionary.model

import hd.n_2
import ld.D_2
import ld.b0_2
import ld.d0_2
import ld.p0_2

/**
 * Serializer for [License].
 */
object LicenseSerializer : D_2<License> {
    override val descriptor: jd.g_2 =
        d0_2("com.torrovel.languagetranslate.domainLayer.models.dictionary.responses.License", this, 2)
            .apply {
                j("name", false)
                j("url", false)
            }

    override fun childSerializers(): Array<hd.b_2<*>?> {
        // Both slots get the same string serializer, so the order of the two assignments does not
        // matter.
        return arrayOfNulls<hd.b_2<*>>(2)
            .also {
                it[1] = p0_2.a
                it[0] = p0_2.a
            }
    }

    override fun serialize(encoder: kd.d_2, value: License) {
        val obj = value
        val serialDesc = descriptor
        val output =
            encoder.b(serialDesc)
        output.w(serialDesc, 0, obj.name)
        output.w(serialDesc, 1, obj.url)
        output.d(serialDesc)
    }

    override fun typeParametersSerializers(): Array<hd.b_2<*>> {
        return b0_2.b
    }

    override fun deserialize(decoder: kd.c_2): License {
        val descriptor = this.descriptor
        val input =
            decoder.b(descriptor)
        var z = true
        // Bit 1 marks name and bit 2 marks url, giving a full mask of 3. Example: when only name
        // arrives, i = 1, and (1 and 3) != 3, so b0_2.i is called with 1 and 3 before the casts at
        // the end.
        var i = 0
        var name: String? = null
        var url: String? = null
        while (z) {
            when (val index = input.r(descriptor)) {
                -1 -> z = false
                0 -> {
                    name = input.m(descriptor, 0)
                    i = i or 1
                }

                1 -> {
                    url = input.m(descriptor, 1)
                    i = i or 2
                }

                else -> throw n_2(index)
            }
        }
        input.d(descriptor)
        // both fields are required
        if ((i and 3) != 3) {
            b0_2.i(i, 3, descriptor)
        }
        return License(name as String, url as String)
    }
}
