package app.datastore

/** A stored file that could not be read back. */
typealias DataReadFailure = androidx.datastore.core.CorruptionException
