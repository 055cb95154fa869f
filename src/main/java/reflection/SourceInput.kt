package reflection

/** The class a serializer is looked up for. */
typealias SourceInput = kotlin.reflect.KClass<*>
