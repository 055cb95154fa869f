/*
 * Holds the shared kotlinx serializer for Boolean values in field a.
 */
package ld

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object g_2 {
    @JvmField
    val a: KSerializer<Boolean> = Boolean.serializer()
}
