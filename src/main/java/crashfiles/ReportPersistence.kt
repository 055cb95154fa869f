package crashfiles

import java.io.File

/** Keeps unsent crash reports in the file store. */
class ReportPersistence(@JvmField val fileStore: FileStore) {
    companion object {
        @JvmStatic
        fun deleteFiles(files: List<File>) {
            // A failed delete is ignored and the file stays.
            for (file in files) file.delete()
        }
    }
}
