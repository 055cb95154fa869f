package com.vungle.ads.internal.platform

import com.google.android.gms.appset.AppSetIdInfo

/** Vungle SDK internal (minified name): keeps the device's app-set id for ad requests. No Vungle ad is ever made. */
class a_2 {
    var appSetId: String? = null

    companion object {
        @JvmStatic
        fun b(platform: a_2, info: AppSetIdInfo) {
            // Each call overwrites the id kept earlier.
            platform.appSetId = info.id
        }
    }
}
