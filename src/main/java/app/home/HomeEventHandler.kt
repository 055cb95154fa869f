/*
 * Reacts to string results, with the constructor's type choosing how a result is read. Type 0
 * treats a fixed set of status strings as the cue to flip the app theme between day and night, and
 * then hides the keyboard. Type 1 treats "on_impression" as the cue to clear the stored error code
 * and hide the keyboard. Any other type treats the string as a language id. It looks that id up in
 * LanguageConfig.extendedLanguages and, when the matched language differs from the current one,
 * records its index in fragment.pendingCount and shows a two-coloured label in autoDetectLangTv.
 * Being a plain Function1, an instance can be passed wherever a (String) -> Unit callback is
 * expected.
 */
package app.home

import android.content.res.Configuration
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.databinding.TranslatorBinding
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.home.HomeFragment
import extensions.hide
import extensions.show
import languages.LanguageListHelper

/**
 * fragment supplies preferences, view-model state and keyboard helpers. The theme branches cast
 * activity to MainActivity to log events, so any other FragmentActivity throws ClassCastException
 * there.
 */
class HomeEventHandler(
    private val fragment: HomeFragment,
    private val activity: FragmentActivity,
    private val binding: TranslatorBinding,
    private val type: Int
) :
    Function1<String, Unit> {

    override fun invoke(result: String) {

        when (type) {
            0 -> {
                // Matching ignores case, so "ON_DISMISSED" also triggers the toggle; any other
                // string under type 0 does nothing at all.
                if (result.equals("on_dismissed", true) || result.equals("is_premium", true) ||
                    result.equals("network_error", true) || result.equals("inter_capping", true) ||
                    result.equals("app_open_capping", true) || result.equals("ad_is_null_loading", true)
                ) {

                    // Check the current theme mode
                    if (fragment.preferences.getThemeMode() == "system") {
                        // Masking uiMode keeps only the night bits, which are UI_MODE_NIGHT_NO,
                        // UI_MODE_NIGHT_YES or UI_MODE_NIGHT_UNDEFINED. In system mode the toggle
                        // is therefore relative to what the system currently shows, and the result
                        // is stored as an explicit day or night value.
                        when (((activity.getResources().getConfiguration().uiMode) and Configuration.UI_MODE_NIGHT_MASK)) {
                            Configuration.UI_MODE_NIGHT_NO -> {
                                (activity as MainActivity).logEvent("theme_light_to_dark_change")
                                // The preference is written before setDefaultNightMode, which can
                                // recreate the activity, so the new value is already stored when
                                // the UI reloads.
                                fragment.preferences.setTheme("night")
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                            } // Night mode is not active, we're using the light theme
                            Configuration.UI_MODE_NIGHT_YES -> {
                                (activity as MainActivity).logEvent("theme_dark_to_light_change")
                                fragment.preferences.setTheme("day")
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                            } // Night mode is active, we're using dark theme
                            else -> {
                                (activity as MainActivity).logEvent("theme_dark_to_light_change")
                                fragment.preferences.setTheme("day")
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                            } // Any other mode switches to the light theme
                        }
                    } else if (fragment.preferences.getThemeMode() == "day") {
                        // Day theme: switch to night
                        (activity as MainActivity).logEvent("theme_light_to_dark_change")  // Log the event
                        fragment.preferences.setTheme("night")
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    } else if (fragment.preferences.getThemeMode() == "night") {
                        // Night theme: switch to day
                        (activity as MainActivity).logEvent("theme_dark_to_light_change")  // Log the event
                        fragment.preferences.setTheme("day")
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }
                    // Runs for every accepted type 0 result whichever theme branch ran. A stored
                    // mode other than system, day or night matches no branch, so the theme stays
                    // as it is but the keyboard is still hidden. The second helper is given the
                    // theme button as its view.
                    fragment.hideKeyboard(activity)
                    val view = binding.themeBtn
                    fragment.hideKeyboardForView(view, activity)
                }
            }

            1 -> {
                // Only "on_impression" has an effect; any other string under type 1 is ignored.
                when (result) {
                    "on_impression" -> {
                        fragment.stateViewModel.errorCode = 0

                        fragment.hideKeyboard(activity)
                        val x = binding.inputTextEt
                        fragment.hideKeyboardForView(x, activity)
                    }
                }
            }

            else -> {
                // Online, every language id is looked up. Offline, the lookup only runs on the
                // first load in tap mode, and only when both the current and the other language
                // are in selectedLanguages.
                if (fragment.isNetworkAvailable) {
                    // hide() runs after each non-matching item, and the loop breaks at the first
                    // match. With no match the label ends hidden; with a match at index 3 it has
                    // been hidden three times before the match decides whether to show it. A match
                    // whose name equals the current language leaves it hidden, except at index 0,
                    // where no hide has run and the label keeps its previous state.
                    for ((index, item) in LanguageConfig.extendedLanguages.withIndex()) {
                        if (result == item.id) {
                            // Languages are compared by name, against the current language
                            // returned by LanguageListHelper.getCurrentLanguage.
                            if (LanguageConfig.extendedLanguages[index].name != LanguageListHelper.getCurrentLanguage(fragment,LanguageConfig.extendedLanguages).name) {

                                // pendingCount receives the list index of the matched language,
                                // for example 5 for the sixth entry.
                                fragment.pendingCount = index

                                // Step 1: Build the full string
                                val spannableStringBuilder = SpannableStringBuilder()

                                // Step 2: Prepare spans
                                val spannableString1 = SpannableString(fragment.resources.getString(R.string.original_text))
                                // The span runs from 0 to the full length of the original_text
                                // resource, so the whole label text is coloured green_700; 0 is
                                // passed as the span flags.
                                spannableString1.setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(activity,R.color.green_700)), // Color for string1
                                    0,                          // Start index
                                    fragment.resources.getString(R.string.original_text).length,                         // End index (length of the string)
                                    0                           // Span flag (0 for default)
                                )

                                // The language name is wrapped separately so that its lime_500
                                // span covers exactly its own characters.
                                val spannableString2 = SpannableString(LanguageConfig.extendedLanguages[index].name)
                                spannableString2.setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(activity,R.color.lime_500)), // Color for string2
                                    0,                           // Start index
                                    LanguageConfig.extendedLanguages[index].name.length,                          // End index (length of the string)
                                    0                            // Span flag (0 for default)
                                )

                                // Step 3: Combine the spans into the builder
                                spannableStringBuilder.append(spannableString1)
                                // The ": " separator carries no span, so it keeps the TextView's
                                // own colour. Appending copies each span at its new offset: a
                                // 10-character label plus a 5-character name gives 17 characters,
                                // coloured on 0–10 and 12–17.
                                spannableStringBuilder.append(": ")

                                spannableStringBuilder.append(spannableString2)

                                // Step 4: Set the combined string to the TextView
                                binding.autoDetectLangTv.text = spannableStringBuilder
                                binding.autoDetectLangTv.show()

                            }

                            break
                        }
                        binding.autoDetectLangTv.hide()
                    }

                } else {
                    // isFirstLoad and isTapMode are read from the fragment at call time; if either
                    // is false, an offline result leaves the label untouched.
                    if (fragment.isFirstLoad && fragment.isTapMode) {
                        // selectedLanguages may be null; comparing with == true treats null as not
                        // contained, so nothing is looked up.
                        if (LanguageConfig.selectedLanguages?.contains(LanguageListHelper.getCurrentLanguage(fragment,LanguageConfig.extendedLanguages).id) == true &&
                            LanguageConfig.selectedLanguages?.contains(
                                LanguageListHelper.getOtherLanguage(fragment,LanguageConfig.extendedLanguages).id) == true
                        ) {
                            // Same lookup, label building and hide-before-match behaviour as the
                            // online branch.
                            for ((index, item) in LanguageConfig.extendedLanguages.withIndex()) {
                                if (result == item.id) {
                                    if (LanguageConfig.extendedLanguages[index].name != LanguageListHelper.getCurrentLanguage(fragment,LanguageConfig.extendedLanguages).name) {

                                        fragment.pendingCount = index

                                        // Step 1: Build the full string
                                        val spannableStringBuilder = SpannableStringBuilder()

                                        // Step 2: Prepare spans
                                        val spannableString1 = SpannableString(fragment.resources.getString(R.string.original_text))
                                        spannableString1.setSpan(
                                            ForegroundColorSpan(ContextCompat.getColor(activity,R.color.green_700)), // Color for string1
                                            0,                          // Start index
                                            fragment.resources.getString(R.string.original_text).length,                         // End index (length of the string)
                                            0                           // Span flag (0 for default)
                                        )

                                        val spannableString2 = SpannableString(LanguageConfig.extendedLanguages[index].name)
                                        spannableString2.setSpan(
                                            ForegroundColorSpan(ContextCompat.getColor(activity,R.color.lime_500)), // Color for string2
                                            0,                           // Start index
                                            LanguageConfig.extendedLanguages[index].name.length,                          // End index (length of the string)
                                            0                            // Span flag (0 for default)
                                        )

                                        // Step 3: Combine the spans into the builder
                                        spannableStringBuilder.append(spannableString1)
                                        spannableStringBuilder.append(": ")

                                        spannableStringBuilder.append(spannableString2)

                                        // Step 4: Set the combined string to the TextView
                                        binding.autoDetectLangTv.text = spannableStringBuilder
                                        binding.autoDetectLangTv.show()

                                    }
                                    break
                                }
                                binding.autoDetectLangTv.hide()
                            }
                        }
                    }

                }

            }
        }
    }
}
