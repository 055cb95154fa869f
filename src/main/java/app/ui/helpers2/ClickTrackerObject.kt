package app.ui.helpers2

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The debounced, logged click of ClickTracker.kt in the forms the screens call it with. The
 * six-argument forms carry the default mask of the compiled call: bit 1 context, bit 2 event name
 * and bit 4 interval take their defaults.
 */
object ClickTracker {
    private const val DEFAULT_INTERVAL = 600L

    @JvmStatic
    var lastClickTime: Long
        get() = app.ui.helpers2.lastClickTime
        set(value) { app.ui.helpers2.lastClickTime = value }

    private fun bind(view: View, context: Context?, eventName: String?, interval: Long, action: () -> Any?) {
        view.setOnClickListener(AnalyticsClickListener(context ?: view.context, interval, eventName ?: "") { action() })
    }

    private fun bindMasked(view: View, context: Context?, eventName: String?, interval: Long, action: () -> Any?, defaults: Int) =
        bind(
            view,
            if (defaults and 1 != 0) null else context,
            if (defaults and 2 != 0) null else eventName,
            if (defaults and 4 != 0) DEFAULT_INTERVAL else interval,
            action
        )

    @JvmStatic
    fun setClickAction(view: View, context: Context?, eventName: String?, interval: Long, action: () -> Any?, defaults: Int) =
        bindMasked(view, context, eventName, interval, action, defaults)

    @JvmStatic
    fun setOnClick(view: View, context: Context?, eventName: String?, interval: Long, action: () -> Any?, defaults: Int) =
        bindMasked(view, context, eventName, interval, action, defaults)

    @JvmStatic
    fun setOnTrackedClick(view: View, context: Context?, eventName: String?, interval: Long, action: () -> Any?, defaults: Int) =
        bindMasked(view, context, eventName, interval, action, defaults)

    @JvmStatic
    fun setTrackedClickListener(view: View, context: Context?, eventName: String?, interval: Long, action: () -> Any?, defaults: Int) =
        bindMasked(view, context, eventName, interval, action, defaults)

    @JvmStatic
    fun bindClick(view: View, context: Context?, eventName: String?, interval: Long, action: () -> Any?, defaults: Int) =
        bindMasked(view, context, eventName, interval, action, defaults)

    @JvmStatic
    fun track(view: View, context: Context?, eventName: String?, interval: Long, action: () -> Any?, defaults: Int) =
        bindMasked(view, context, eventName, interval, action, defaults)

    @JvmStatic
    fun trackClick(view: View, context: Context?, eventName: String?, interval: Long, action: () -> Any?, defaults: Int) =
        bindMasked(view, context, eventName, interval, action, defaults)

    fun track(view: View, context: Context?, eventName: String?, action: () -> Any?) =
        bind(view, context, eventName, DEFAULT_INTERVAL, action)

    fun trackClick(view: View, activity: Context? = null, eventName: String? = null, block: () -> Unit) =
        bind(view, activity, eventName, DEFAULT_INTERVAL, block)

    @JvmName("trackClickOnClick")
    fun trackClick(view: View, activity: Context?, eventName: String? = null, onClick: () -> Any?) =
        bind(view, activity, eventName, DEFAULT_INTERVAL, onClick)

    @JvmName("trackClickLabel")
    fun trackClick(view: View, activity: Context?, trackLabel: String, action: () -> Any?) =
        bind(view, activity, trackLabel, DEFAULT_INTERVAL, action)

    fun setClickListener(view: View, context: Context? = null, eventName: String? = null, clickAction: () -> Unit) =
        bind(view, context, eventName, DEFAULT_INTERVAL, clickAction)

    fun setDebouncedClick(view: View, action: () -> Any?) = bind(view, null, null, DEFAULT_INTERVAL, action)

    fun setOnTrackedClickListener(view: View, context: Context?, eventName: String?, action: () -> Unit) =
        bind(view, context, eventName, DEFAULT_INTERVAL, action)

    fun debounceClick(view: View, context: Context?, eventName: String?, action: () -> Unit) =
        bind(view, context, eventName, DEFAULT_INTERVAL, action)

    fun setSafeClickListener(view: View, context: Context? = null, eventName: String? = null, action: () -> Any?) =
        bind(view, context, eventName, DEFAULT_INTERVAL, action)

    fun setSafeClickListener(view: View, block: () -> Any?) = bind(view, null, null, DEFAULT_INTERVAL, block)

    /** Logs an analytics event; the owner only gives the context. */
    @JvmStatic
    fun logEvent(owner: Any?, eventName: String) {
        val context = when (owner) {
            is Context -> owner
            is Fragment -> owner.context
            is View -> owner.context
            is androidx.viewbinding.ViewBinding -> owner.root.context
            else -> null
        }
        if (analytics == null && context != null) {
            try {
                analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)
            } catch (e: Exception) {
                android.util.Log.d("ClickTracker", "analytics: $e")
            }
        }
        (owner ?: this).logAnalyticsEvent(eventName)
    }

    @JvmStatic
    fun track(owner: Any?, eventName: String) = logEvent(owner, eventName)

    @JvmStatic
    fun trackClick(owner: Any?, eventName: String) = logEvent(owner, eventName)

    @JvmStatic
    fun trackEvent(owner: Any?, eventName: String) = logEvent(owner, eventName)

    @JvmStatic
    fun trackError(owner: Any?, message: String) = logEvent(owner, "error_" + message)

    @JvmStatic
    fun hide(view: View) = view.gone()

    @JvmStatic
    fun gone(view: View) = view.gone()

    @JvmStatic
    fun show(view: View) = view.visible()

    @JvmStatic
    fun visible(view: View) = view.visible()

    @JvmStatic
    fun invisible(view: View) = view.invisible()
}
