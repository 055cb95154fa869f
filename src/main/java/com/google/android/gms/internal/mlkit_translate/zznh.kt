package com.google.android.gms.internal.mlkit_translate

/** Builds the details of a model event: the model type and whether the step succeeded. */
class zznh {
    private var modelType: zzoz? = null
    private var success = false

    /**
     * If a setter is not called, the built map has a null model type and success set to false.
     */
    fun zzb(type: zzoz): zznh = apply { modelType = type }

    fun zza(successful: Boolean): zznh = apply { success = successful }

    fun zzc(): Map<String, Any?> = mapOf("modelType" to modelType, "success" to success)
}
