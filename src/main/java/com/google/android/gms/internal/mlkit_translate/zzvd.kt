package com.google.android.gms.internal.mlkit_translate

/**
 * zzf copies only the top-level map; nested detail maps stay shared.
 */
object zzvd {
    /** Finishes the builder into an event; later changes to the builder do not reach it. */
    @JvmStatic
    fun zzf(builder: zzor): zzup = zzup(LinkedHashMap(builder.fields))
}
