package com.applovin.impl.sdk

/** AppLovin SDK internal (minified name): a component told of SDK events. Nothing here reacts: no ad is loaded. */
class d_2 {
    /**
     * b ignores both arguments; nothing is passed on to target.
     */
    companion object {
        @JvmStatic
        fun b(target: d_2, event: c_2.a_2) = Unit
    }
}
