package reflection

/** A type a serializer is looked up for, with its type arguments. */
typealias TypeRef = kotlin.reflect.KType
