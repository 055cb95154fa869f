package androidx.recyclerview.widget

import android.content.SharedPreferences

/** Minified preference writers: each stores one value and applies the edit. */
object j {
    /**
     * apply updates memory at once and disk later, and returns no success result.
     */
    @JvmStatic
    fun q(preferences: SharedPreferences, key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun r(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
