package com.applovin.impl.sdk.ad

import com.applovin.impl.y4_2

/** AppLovin SDK internal (minified name): maps an ad's data for an ad. No ad is ever loaded, so nothing is mapped. */
class b_2 {
    /**
     * Always returns null, whatever ad and data it is given.
     */
    companion object {
        @JvmStatic
        fun a(ad: d_2, data: y4_2): Any? = null
    }
}
