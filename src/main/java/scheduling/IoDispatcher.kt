/*
 * Exposes Dispatchers.IO through two static fields, INSTANCE and instance, which hold the same
 * dispatcher. The private constructor blocks instances.
 */
package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class IoDispatcher private constructor() {
    companion object {
        @JvmField
        val INSTANCE: CoroutineDispatcher = Dispatchers.IO

        @JvmField
        val instance: CoroutineDispatcher = INSTANCE
    }
}
