/*
 * Holds the shared kotlinx serializer for Int values in field a.
 */
package ld

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object K_2 {
    @JvmField
    val a: KSerializer<Int> = Int.serializer()
}
