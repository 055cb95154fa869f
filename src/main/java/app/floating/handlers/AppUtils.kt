/*
 * Static helpers that the screens call for view visibility, for text trimming and lengths
 * (delegated to TextHelper), and for colour parsing, network checks, ad placeholder views and
 * guarded navigation. A few mutable flags and ad style values live here as process-wide state that
 * any caller can change. Navigation happens only from an added fragment that has a NavController,
 * and only when isCurrentDestination accepts the expected id; otherwise the call quietly does
 * nothing.
 */
package app.floating.handlers

import app.handlers.isCurrentDestination as isCurrentDestinationOf
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.language3.LanguageConfig
import app.model2.CountryModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import java.util.Locale
import utils.isInternetAvailable

/**
 * View, text and navigation helpers in the call form of the decompiled code; the name and
 * receiver-name arguments of the visibility setters only named the checked values.
 */
object AppUtils {
    /**
     * These are shared by every caller for the life of the process; the values shown are only the
     * starting ones.
     */
    @JvmField var promptShown: Boolean = false
    @JvmField var historyNativeEnabled: Boolean = false
    @JvmField var historyNativeLayout: Int = 0
    @JvmField var nativeBgRadius: Int = 20
    @JvmField var nativeBtnTextColor: String = "#FFFFFF"

    /**
     * The cast is unchecked, so an element that is not a CountryModel fails only when it is read
     * as one, not here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val languages: List<CountryModel>
        get() = LanguageConfig.extendedLanguages as List<CountryModel>

    @JvmStatic
    fun setVisibility(view: View, name: String, target: View, receiver: String, visibility: Int) {
        target.visibility = visibility
    }

    /**
     * Every variant below forwards unchanged to setVisibility; they differ only in name.
     */
    @JvmStatic fun setLayoutVisibility(view: View, name: String, target: View, receiver: String, visibility: Int) = setVisibility(view, name, target, receiver, visibility)
    @JvmStatic fun setLinearLayoutVisibility(view: View, name: String, target: View, receiver: String, visibility: Int) = setVisibility(view, name, target, receiver, visibility)
    @JvmStatic fun setLottieVisibility(view: View, name: String, target: View, receiver: String, visibility: Int) = setVisibility(view, name, target, receiver, visibility)
    @JvmStatic fun setProgressVisibility(view: View, name: String, target: View, receiver: String, visibility: Int) = setVisibility(view, name, target, receiver, visibility)
    @JvmStatic fun setRecyclerVisibility(view: View, name: String, target: View, receiver: String, visibility: Int) = setVisibility(view, name, target, receiver, visibility)
    @JvmStatic fun setViewVisibility(view: View, name: String, target: View, receiver: String, visibility: Int) = setVisibility(view, name, target, receiver, visibility)
    @JvmStatic fun setGroupVisibility(view: View, name: String, target: View, receiver: String, visibility: Int) = setVisibility(view, name, target, receiver, visibility)
    @JvmStatic fun setTextVisibility(view: View, name: String, target: View, receiver: String, visibility: Int) = setVisibility(view, name, target, receiver, visibility)
    @JvmStatic fun setVisibilityChecked(view: View, name: String, target: View, receiver: String, visibility: Int) = setVisibility(view, name, target, receiver, visibility)
    @JvmStatic fun setAnimationVisibility(view: View, name: String, target: View, receiver: String, visibility: Int) = setVisibility(view, name, target, receiver, visibility)

    @JvmStatic fun getTrimmedEditText(editText: EditText): String = TextHelper.getTrimmedEditText(editText)
    @JvmStatic fun getTrimmedTextView(view: TextView): String = TextHelper.getTrimmedTextView(view)
    @JvmStatic fun getLowerCaseText(view: TextView, locale: Locale, message: String): String = TextHelper.getLowerCaseText(view, locale, message)
    @JvmStatic @JvmOverloads fun getEditTextLength(editText: EditText, message: String = "getText(...)"): Int = TextHelper.getEditTextLength(editText, message)
    @JvmStatic @JvmOverloads fun getTextViewLength(view: TextView, message: String = "getText(...)"): Int = TextHelper.getTextViewLength(view, message)
    @JvmStatic fun newBuilder(value: String): StringBuilder = TextHelper.newBuilder(value)

    /** True when [text], trimmed, holds [query]. */
    @JvmStatic
    fun containsTrimmed(query: String?, text: String?, ignoreCase: Boolean): Boolean = text.orEmpty().trim().contains(query.orEmpty().trim(), ignoreCase)

    /**
     * Quote characters are stripped first, so a quoted "#FF0000" still parses. Anything
     * Color.parseColor rejects gives null instead of an exception.
     */
    @JvmStatic
    fun parseColorOrNull(color: String): Int? = runCatching { Color.parseColor(color.replace("\"", "")) }.getOrNull()

    /**
     * A null context counts as no network.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = context?.isInternetAvailable() == true

    @JvmStatic
    fun applyTextStyle(view: TextView) {
        // Keeps the current typeface family and adds bold to it.
        view.setTypeface(view.typeface, Typeface.BOLD)
    }

    /** Shows the ad view with the call-to-action colours. */
    @JvmStatic
    fun bindNativeAdLayout(view: View, activity: Activity, sizeType: Any?, ctaBackground: Int, ctaTextColor: Int) {
        view.setBackgroundColor(ctaBackground)
        view.visibility = View.VISIBLE
    }

    /** A shimmering placeholder that stands in while a native ad loads. */
    @JvmStatic
    fun createAdView(container: ViewGroup, sizeType: Any?): View =
        ShimmerFrameLayout(container.context).apply {
            // The container only supplies the context; the placeholder is not added to it, so the
            // caller has to attach it.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            startShimmer()
        }

    /**
     * Returns null when the fragment is not added or no NavHostFragment hosts it, since
     * NavHostFragment.findNavController throws in that case.
     */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController? =
        if (fragment.isAdded) runCatching { NavHostFragment.findNavController(fragment) }.getOrNull() else null

    /** Navigates to [destinationId] while [currentId] is the current destination. */
    @JvmStatic
    @JvmOverloads
    fun navigate(fragment: Fragment, currentId: Int, destinationId: Int, args: Bundle? = null) {
        // Does nothing when no controller is found, or when isCurrentDestination is false for
        // currentId.
        val controller = findNavController(fragment) ?: return
        if (isCurrentDestinationOf(fragment, currentId)) controller.navigate(destinationId, args)
    }

    /**
     * Indexes the list by the view model's source position; an index outside the list throws, and
     * an element that is not a CountryModel fails the cast.
     */
    @JvmStatic
    fun getConversationAtPosition(fragment: ConversationFragment, languages: List<*>): CountryModel =
        languages[fragment.languageViewModel.sourcePosition()] as CountryModel

    /**
     * The same lookup, using the target position instead.
     */
    @JvmStatic
    fun getConversationAtGroup(fragment: ConversationFragment, languages: List<*>): CountryModel =
        languages[fragment.languageViewModel.targetPosition()] as CountryModel
}
