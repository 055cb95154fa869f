/*
 * Holds the shared kotlinx serializer for String values in field a.
 */
package ld

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object p0_2 {
    @JvmField
    val a: KSerializer<String> = String.serializer()
}
