/*
 * Turns a constructor into readable text through ReflectionUtils.describe.
 */
package reflection

import gsonreflect.ReflectionUtils
import java.lang.reflect.Constructor

object ReflectionHelper {
    /** The constructor as "Class(ParamType,...)". */
    @JvmStatic
    fun constructorToString(constructor: Constructor<*>): String = ReflectionUtils.describe(constructor)
}
