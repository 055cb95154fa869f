package app.http

/** Tells whether a content type is acceptable. */
interface ContentTypeMatcher {
    fun matchesContentType(contentType: ContentType): Boolean
}
