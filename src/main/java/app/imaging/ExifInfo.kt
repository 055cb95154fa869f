package app.imaging

import app.media.ExifReader

/** The Exif data of a captured JPEG. */
class ExifInfo(@JvmField val reader: ExifReader) {
    /** The rotation in degrees that the orientation tag asks for. */
    fun rotation(): Int = reader.rotationDegrees
}
