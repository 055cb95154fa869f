package com.google.android.gms.internal.mlkit_translate

/** Builds the model info of an is-downloaded event: the model type and the answer. */
class zzoe {
    private var modelType: zzoz? = null
    private var downloaded = false

    /**
     * Without zzb the model type is null; without zza, isDownloaded is false.
     */
    fun zzb(type: zzoz): zzoe = apply { modelType = type }

    fun zza(isDownloaded: Boolean): zzoe = apply { downloaded = isDownloaded }

    fun zzc(): Map<String, Any?> = mapOf("modelType" to modelType, "isDownloaded" to downloaded)
}
