package Q7

import java.io.File

/** The directory the session's files are kept in. */
class c_2(@JvmField val directory: File)
