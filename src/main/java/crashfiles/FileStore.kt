package crashfiles

import java.io.File

/** The directories crash files and reports are kept in. */
class FileStore(@JvmField val filesDir: File) {
    @JvmField val reportsDir = File(filesDir, "reports")
    @JvmField val priorityReportsDir = File(filesDir, "priority-reports")
    @JvmField val nativeReportsDir = File(filesDir, "native-reports")

    companion object {
        // listFiles gives null for a missing or unreadable directory, and that becomes an empty
        // list.
        @JvmStatic
        fun toList(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
    }
}
