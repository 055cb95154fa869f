package descriptors

import kotlinx.serialization.descriptors.SerialDescriptor
import reflection.SourceInput

/** A descriptor that also names the class it was made for. */
class SourceDescriptor(original: SerialDescriptor, @JvmField val sourceInput: SourceInput) : SerialDescriptor by original
