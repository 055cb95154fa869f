/*
 * Turns a Java Class into its Kotlin KClass for Java callers.
 */
package yi

import kotlin.reflect.KClass

object ClassReferences {
    @JvmStatic
    fun <T : Any> getOrCreateKotlinClass(cls: Class<T>): KClass<T> = cls.kotlin
}
