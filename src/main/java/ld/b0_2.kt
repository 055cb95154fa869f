package ld

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * throwMissingFieldException is internal API, hence the opt-in.
 */
@OptIn(InternalSerializationApi::class)
object b0_2 {
    /**
     * One shared empty serializer array, reused instead of allocating a new one.
     */
    @JvmField
    val b: Array<KSerializer<*>> = emptyArray()

    /** Throws for the required fields of [goldenMask] that [seen] lacks. */
    fun i(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) = throwMissingFieldException(seen, goldenMask, descriptor)
}
