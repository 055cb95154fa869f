package reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Subclassed with a type argument, keeps that type readable at runtime. */
abstract class TypeToken<T> protected constructor() {
    /**
     * Works only for a direct subclass that names a type argument; any other superclass makes the
     * cast throw.
     */
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
