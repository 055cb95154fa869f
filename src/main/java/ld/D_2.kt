package ld

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A hand-written generated serializer; it is a real [KSerializer] for the library and Ktor. */
interface D_2<T> : KSerializer<T> {
    /**
     * A null entry makes d0_2 throw when it reads child descriptors.
     */
    fun childSerializers(): Array<out KSerializer<*>?>
    fun typeParametersSerializers(): Array<out KSerializer<*>>
    fun serialize(encoder: kd.d_2, value: T)
    fun deserialize(decoder: kd.c_2): T

    /**
     * The library calls these, which wrap the real encoder and decoder and hand on to the
     * overloads above.
     */
    override fun serialize(encoder: Encoder, value: T) = serialize(kd.d_2(encoder), value)
    override fun deserialize(decoder: Decoder): T = deserialize(kd.c_2(decoder))
}
