package com.google.android.gms.internal.mlkit_translate

/** Builds one translate log event from the details set on it. */
class zzor {
    /**
     * Keeps insertion order. A second call for the same key replaces the earlier details.
     */
    @JvmField
    val fields = LinkedHashMap<String, Any?>()

    /** Sets the details of a delete event. */
    fun zzf(details: Map<String, Any?>): zzor = apply { fields["deleteDetails"] = details }

    /** Sets the model info of an is-downloaded event. */
    fun zzh(modelInfo: Map<String, Any?>): zzor = apply { fields["modelInfo"] = modelInfo }
}
