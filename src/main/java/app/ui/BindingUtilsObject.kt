/*
 * Offers the UI helpers as @JvmStatic entry points on one object, mostly forwarding to same-named
 * top-level functions of the app.ui package. Several entries are aliases that reach the same
 * target, so changing a target changes every alias. Text helpers trim before use. Visibility
 * helpers take a view, a second view, a caller-given name for each and a visibility value. Ad
 * helpers build a fresh loader per call.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import java.util.Locale

/** The helpers of BindingUtils.kt as the callers name them (BindingUtils.x). */
object BindingUtils {
    /**
     * The package qualifier sends the call to the top-level function; unqualified, the member
     * would win and call itself forever.
     */
    @JvmStatic
    fun setWindowBackgroundColor(window: Window, color: Int) = app.ui.setWindowBackgroundColor(window, color)

    /**
     * Alias of setWindowBackgroundColor; both reach the same top-level function.
     */
    @JvmStatic
    fun setBackgroundColor(window: Window, color: Int) = app.ui.setWindowBackgroundColor(window, color)

    /**
     * Arguments keep the order prefix, builder, value.
     */
    @JvmStatic
    fun appendBooleanAndString(prefix: String, builder: StringBuilder, value: Boolean) =
        app.ui.appendBooleanAndString(prefix, builder, value)

    /**
     * This and getConversationAtGroup pass the fragment and list through unchanged to two
     * different top-level functions.
     */
    @JvmStatic
    fun getConversationAtPosition(fragment: ConversationFragment, list: ArrayList<*>) =
        app.ui.getConversationAtPosition(fragment, list)

    @JvmStatic
    fun getConversationAtGroup(fragment: ConversationFragment, list: ArrayList<*>) =
        app.ui.getConversationAtGroup(fragment, list)

    /**
     * Qualified for the same reason as setWindowBackgroundColor, so it does not recurse into this
     * member.
     */
    @JvmStatic
    fun containsTrimmed(text: String?, query: String, ignoreCase: Boolean) = app.ui.containsTrimmed(text, query, ignoreCase)

    /**
     * Done here rather than forwarded: surrounding whitespace is removed, so "  hi " gives "hi".
     */
    @JvmStatic
    fun getTrimmedTextView(view: TextView): String = view.text.toString().trim()

    /** The view's text, trimmed and lower-cased in [locale]; [name] is the caller's label for it. */
    @JvmStatic
    fun getLowerCaseText(view: TextView, locale: Locale, name: String): String =
        view.text.toString().trim().lowercase(locale)

    /**
     * The views, their names and the visibility value are all passed on exactly as given.
     */
    @JvmStatic
    fun setImageVisibility(view: ImageView?, viewName: String, parameter: ImageView?, parameterName: String, visibility: Int) =
        app.ui.setImageVisibility(view, viewName, parameter, parameterName, visibility)

    @JvmStatic
    fun setLinearLayoutVisibility(view: LinearLayout?, viewName: String, parameter: LinearLayout?, parameterName: String, visibility: Int) =
        app.ui.setLinearLayoutVisibility(view, viewName, parameter, parameterName, visibility)

    @JvmStatic
    fun setRecyclerVisibility(view: RecyclerView?, viewName: String, parameter: RecyclerView?, parameterName: String, visibility: Int) =
        app.ui.setRecyclerVisibility(view, viewName, parameter, parameterName, visibility)

    /**
     * Layout, text and group views all go to the one setViewVisibility, since each of them is a
     * View.
     */
    @JvmStatic
    fun setLayoutVisibility(view: View?, viewName: String, parameter: View?, parameterName: String, visibility: Int) =
        setViewVisibility(view, viewName, parameter, parameterName, visibility)

    @JvmStatic
    fun setTextVisibility(view: TextView?, viewName: String, parameter: TextView?, parameterName: String, visibility: Int) =
        setViewVisibility(view, viewName, parameter, parameterName, visibility)

    @JvmStatic
    fun setGroupVisibility(view: Group?, viewName: String, parameter: Group?, parameterName: String, visibility: Int) =
        setViewVisibility(view, viewName, parameter, parameterName, visibility)

    /**
     * A new NativeAdLoader is made for every call, so no loader state carries over between ads; a
     * null activity is passed on as is.
     */
    @JvmStatic
    fun loadNativeAd(activity: Context?, nativeAd: NativeAd, config: NativeAdConfig) =
        NativeAdLoader(activity).populateAd(nativeAd, config)

    /**
     * Alias of loadNativeAd.
     */
    @JvmStatic
    fun showNativeAd(activity: Context?, nativeAd: NativeAd, config: NativeAdConfig) = loadNativeAd(activity, nativeAd, config)

    /**
     * Alias of loadNativeAd as well.
     */
    @JvmStatic
    fun populateNativeAd(activity: Context?, nativeAd: NativeAd, config: NativeAdConfig) = loadNativeAd(activity, nativeAd, config)

    /** Debounced, logged click; [defaults] is the default mask of the compiled call (bit 4: interval). */
    @JvmStatic
    fun setClickWithEvent(view: View, context: Context?, eventName: String?, interval: Long, action: () -> Any?, defaults: Int) =
        app.ui.helpers2.ClickTracker.setClickAction(view, context, eventName, interval, action, defaults)

    /** Takes the taps on the view so they do not reach the views below it. */
    @JvmStatic
    fun click(view: View) = view.setOnClickListener { }
}

/** The receiver is the typed query; true when [query] contains it, trimmed. */
fun String?.containsTrimmed(query: String, ignoreCase: Boolean): Boolean = containsTrimmed(this, query, ignoreCase)
