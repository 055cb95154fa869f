/*
 * Pairs a reflective type with its erased class, computed once at construction by rawTypeOf.
 */
package gsontypes

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/** A type and the raw class it erases to. */
class TypeInfo<T>(@JvmField val type: Type) {
    @JvmField
    val rawType: Class<*> = rawTypeOf(type)

    private companion object {
        // Recurses through generics: List<String> gives List, a generic array gives an array class
        // taken from a zero-length instance, a wildcard gives its first upper bound's class, and a
        // type variable gives Object.
        fun rawTypeOf(type: Type): Class<*> = when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            is GenericArrayType -> java.lang.reflect.Array.newInstance(rawTypeOf(type.genericComponentType), 0).javaClass
            is WildcardType -> rawTypeOf(type.upperBounds[0])
            is TypeVariable<*> -> Any::class.java
            else -> throw IllegalArgumentException("Unexpected type $type")
        }
    }
}
