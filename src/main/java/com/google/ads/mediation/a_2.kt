package com.google.ads.mediation

import android.os.Bundle
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper

/** Maps an older-format native ad for the AdMob adapter; zzd sets its extras, zze its media content. */
class a_2 : UnifiedNativeAdMapper() {
    /**
     * Both stay null until zzd and zze set them; only this class can write them.
     */
    var extras: Bundle? = null
        private set
    var mediaContent: Any? = null
        private set

    fun zzd(extras: Bundle?) {
        this.extras = extras
    }

    fun zze(mediaContent: Any?) {
        this.mediaContent = mediaContent
    }
}
