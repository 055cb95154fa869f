package app.mlkit

/** ML Kit's application context and component container. */
typealias MlKitContext = com.google.mlkit.common.sdkinternal.MlKitContext
