package storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

/** The billing preferences, in device-protected storage where available like the rest of the billing code. */
class PreferenceStore(context: Context) {
    /**
     * From API 24 the file lives in device-protected storage, which is readable before the user
     * unlocks. Older versions use normal storage.
     */
    val preferences: SharedPreferences =
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.createDeviceProtectedStorageContext() else context)
            .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
}
