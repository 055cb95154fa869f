package app.media

/** Reads the Exif tags of an image stream (androidx ExifInterface). */
typealias ExifReader = androidx.exifinterface.media.ExifInterface
