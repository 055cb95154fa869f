package app.work

/** A key-value row of WorkManager's own preference table. */
typealias StoredPreference = androidx.work.impl.model.Preference
