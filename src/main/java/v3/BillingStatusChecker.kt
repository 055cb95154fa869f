package v3

import android.content.Context
import storage.PreferenceStore

/**
 * Reads false when the flag was never written.
 */
object BillingStatusChecker {
    /** Whether the billing code recorded a purchase (the store's verdict; nothing else writes it). */
    @JvmStatic
    fun isSubscribed(context: Context): Boolean =
        PreferenceStore(context).preferences.getBoolean("is_premium_user", false)
}
