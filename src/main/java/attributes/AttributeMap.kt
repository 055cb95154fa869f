package attributes

/** Typed attributes of an HTTP client (Ktor's). */
typealias AttributeMap = io.ktor.util.Attributes
