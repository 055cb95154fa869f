/*
 * Gives bottom-sheet pickers the app's preferences and analytics, both taken from the
 * application's component in onAttach. It also offers helpers that log events, show toasts, hide
 * the keyboard and send system back to an action. The preference getters only work after onAttach
 * has run.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import app.prefs.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.torrovel.languagetranslate.common.app.MyApplication

/** Base of the bottom-sheet pickers: the app's preferences, analytics, keyboard, toast and back helpers. */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private var appPreferences: AppPreferences? = null
    /**
     * Throws if read before onAttach has filled appPreferences.
     */
    val preferences: AppPreferences get() = appPreferences!!
    private var analytics: FirebaseAnalytics? = null
    private var backCallback: OnBackPressedCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = MyApplication.getInstance().appComponent
        // Filled only when still null, so a later attach keeps the first instances.
        if (appPreferences == null) appPreferences = appComponent.preferencesProvider.get()
        if (analytics == null) analytics = appComponent.analyticsProvider.get()
    }

    fun preferences(): AppPreferences = preferences
    @JvmName("prefsOf")
    fun getPrefs(): AppPreferences = preferences
    open val prefs: AppPreferences get() = preferences

    fun logEvent(name: String) {
        // Spaces become underscores, the name is cut to 40 characters, then lowercased: "Open
        // Language Picker" becomes "open_language_picker". Nothing is logged before attach.
        val event = name.replace(" ", "_").take(40).lowercase()
        analytics?.logEvent(event, Bundle().apply { putString(event, event) })
    }

    fun setScreenName(screen: String) {
        analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screen)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
        })
    }

    fun showToast(message: String) {
        // Does nothing once the fragment has no context.
        val context = context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmName("hideKeyboardOf")
    fun hideKeyboard(activity: Activity?) {
        val focused = activity?.currentFocus ?: return
        activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /** Runs [action] on system back while the screen is shown in place (as a dialog, back closes it). */
    fun setOnBackPressed(action: () -> Any?) {
        val activity = activity ?: return
        // Removes any earlier callback so only the latest action handles back.
        backCallback?.remove()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                action()
            }
        }
        backCallback = callback
        // Tied to the view lifecycle when a view exists, otherwise to the fragment; the dispatcher
        // drops the callback when that owner is destroyed.
        activity.onBackPressedDispatcher.addCallback(if (view != null) viewLifecycleOwner else this, callback)
    }
}
