/*
 * Makes empty enum collections for a parameterized type by reflection: newInstance reads the first
 * type argument as the enum class, then builds an EnumSet or EnumMap for it.
 */
package gsonconstructors

import app.components.InstanceFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.EnumSet

/** Kind 0 makes an empty EnumSet, kind 1 an empty EnumMap, of the type's enum argument. */
class EnumCollectionFactory(private val type: Type, private val kind: Int) : InstanceFactory {
    override fun newInstance(): Any {
        val arguments = (type as? ParameterizedType)?.actualTypeArguments
        // A raw type, or a first argument that is no Class, such as a type variable, ends here
        // with IllegalStateException.
        val enumClass = arguments?.get(0) as? Class<*> ?: throw IllegalStateException("Invalid EnumSet or EnumMap type: $type")
        return if (kind == 0) EnumSet::class.java.getMethod("noneOf", Class::class.java).invoke(null, enumClass)
        else EnumMap::class.java.getConstructor(Class::class.java).newInstance(enumClass)
    }
}
