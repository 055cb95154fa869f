package app.http

/** A media type such as text/html; a wildcard * on either side matches any value. */
data class ContentType(@JvmField val type: String, @JvmField val subtype: String) {
    fun matches(pattern: ContentType): Boolean =
        (pattern.type == "*" || pattern.type.equals(type, ignoreCase = true)) &&
            (pattern.subtype == "*" || pattern.subtype.equals(subtype, ignoreCase = true))
}
