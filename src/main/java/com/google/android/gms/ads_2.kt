package com.google.android.gms

import android.app.Activity
import com.torrovel.languagetranslate.R

/** Minified launch helper MainActivity calls before super.onCreate: applies the app theme over the launch window. */
object ads_2 {
    @JvmStatic
    fun show(activity: Activity) {
        // A theme only takes effect if it is set before any view is inflated.
        activity.setTheme(R.style.AppTheme)
    }
}
