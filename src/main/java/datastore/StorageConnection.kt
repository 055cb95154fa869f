package datastore

import java.io.Closeable
import java.io.File

/** An open connection to a store's file; closing it releases the file. */
class StorageConnection(@JvmField val file: File, private val onClose: () -> Unit) : Closeable {
    /**
     * Releasing the file is left to the owner's callback, and each call to close runs it again.
     */
    override fun close() = onClose()
}
