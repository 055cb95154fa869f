package serializers

import kotlinx.serialization.descriptors.SerialDescriptor

/** The descriptor of a nullable type, wrapping the one of the type itself. */
class WrappedDescriptor(@JvmField val inner: SerialDescriptor) : SerialDescriptor by inner {
    /**
     * Every other property and method comes from inner; only nullability differs.
     */
    override val isNullable: Boolean
        get() = true
}
