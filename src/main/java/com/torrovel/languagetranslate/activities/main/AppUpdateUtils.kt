package com.torrovel.languagetranslate.activities.main

import android.os.Build

/**
 * Reads the build of the device running the app, not the app's own version.
 */
object AppUpdateUtils {
    /** A preview (not yet released) Android build, whose codename is not "REL". */
    fun isPreReleaseBuild(): Boolean = Build.VERSION.CODENAME != "REL"
}
