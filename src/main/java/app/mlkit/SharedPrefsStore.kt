package app.mlkit

/** ML Kit's own preferences (model hashes, download ids). */
typealias SharedPrefsStore = com.google.mlkit.common.sdkinternal.SharedPrefManager
