/*
 * Named entry points for writing one preference; each delegates to j, which applies the edit
 * asynchronously.
 */
package androidx.recyclerview.widget

import android.content.SharedPreferences

object PrefsWriter {
    @JvmStatic
    fun putInt(preferences: SharedPreferences, key: String, value: Int) = j.q(preferences, key, value)

    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) = j.r(preferences, key, value)
}
