package app.mlkit

/** ML Kit's choice of executor for a component's work (the caller's, or ML Kit's background one). */
typealias ExecutorSelector = com.google.mlkit.common.sdkinternal.ExecutorSelector
