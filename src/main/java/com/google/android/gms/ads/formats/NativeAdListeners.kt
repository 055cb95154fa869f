package com.google.android.gms.ads.formats

import com.google.android.gms.internal.ads.zzbft

/** Told when an older-format unified native ad has loaded. */
interface zzi {
    /**
     * The ad is nullable, so implementations must handle null.
     */
    fun zza(ad: UnifiedNativeAd?)
}

/** Told when an asset of a custom-template native ad is clicked. */
interface zzg {
    fun zzb(ad: zzbft?, value: String?)
}

/** Told when a custom-template native ad has loaded. */
interface zzf {
    fun zzc(ad: zzbft?)
}
