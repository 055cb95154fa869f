package app.bytes

/** A file system path. */
class FilePath(@JvmField val path: String) {
    /** The last segment of the path. */
    fun fileName(): String = path.substringAfterLast('/')
}
