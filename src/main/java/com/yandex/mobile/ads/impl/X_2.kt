package com.yandex.mobile.ads.impl

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi

/** Compiled-in helper the search bars call on Android O and later: the view takes focus by default. */
object X_2 {
    /**
     * isFocusedByDefault exists from API 26; callers must check the version first.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun y(view: View) {
        view.isFocusedByDefault = true
    }
}
