package encoders

/** A field of an encoded log event: its name and its annotations by type. */
class AdContainerBinding(val name: String, val properties: Map<Class<*>, Annotation> = emptyMap())
