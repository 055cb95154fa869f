/*
 * Reflection helpers: making members accessible, naming a constructor in messages, and adding a
 * troubleshooting hint.
 */
package gsonreflect

import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor

object ReflectionUtils {
    /** Makes a reflective member accessible. */
    @JvmStatic
    val accessor: (AccessibleObject) -> Unit = { it.isAccessible = true }

    /**
     * Declaring class name plus simple parameter names, for example com.x.Foo(String,int).
     */
    @JvmStatic
    fun describe(constructor: Constructor<*>): String =
        constructor.declaringClass.name + "(" + constructor.parameterTypes.joinToString(",") { it.simpleName } + ")"

    /**
     * Matched by class name; any other exception adds an empty suffix.
     */
    @JvmStatic
    fun troubleshootingSuffix(e: Exception): String =
        if (e.javaClass.name == "java.lang.reflect.InaccessibleObjectException") "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#reflection-inaccessible" else ""
}
