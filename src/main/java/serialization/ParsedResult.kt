package serialization

/** A serializer found for a type. */
typealias ParsedResult = kotlinx.serialization.KSerializer<*>
