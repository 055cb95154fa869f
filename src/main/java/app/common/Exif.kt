package app.common

import app.media.ExifReader

/** The Exif metadata of an encoded image, as read by its reader. */
class Exif(@JvmField val reader: ExifReader)
