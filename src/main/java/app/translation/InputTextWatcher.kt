/*
 * Reacts to edits in the text fields of three screens and starts translation or filtering, with
 * kind choosing the screen. On the input-translation screen, afterTextChanged sends the trimmed,
 * lowercased text to an offline view model when both languages are in
 * LanguageConfig.selectedLanguages, to an online one when the device is online, and otherwise
 * shows a no-internet message; TranslationResultHandler applies the result. The home screen
 * follows the same offline-then-online order through HomeActionHandler and also runs language
 * identification, while its onTextChanged resizes the input field. The favourites screen acts only
 * in onTextChanged, filtering the stored favourites by the query.
 */
package app.translation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.home.HomeActionHandler
import app.home.HomeEventHandler
import app.home.HomeResultHandler
import app.home.HomeVisibilityListener
import app.language3.LanguageConfig
import languages.LanguageListHelper
import app.model2.CountryModel
import app.model2.FavouriteModel
import utils.ActivityUtils
import extensions.showMessage
import app.utils.KeyboardUtils
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import com.torrovel.languagetranslate.ui.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding.FragmentFavouritesBinding
import app.databinding.FragmentInputTextTranslationBinding
import app.databinding.TranslatorBinding

/**
 * One watcher serves three screens, selected by kind. Kind 0 expects first to be an
 * FragmentInputTextTranslationBinding and second an InputTranslationFragment. Kind 1 takes them the other way
 * round: first is a FavouritesFragment and second a FragmentFavouritesBinding. Other kinds expect a
 * TranslatorBinding and a HomeFragment. Any other pairing throws ClassCastException.
 */
class InputTextWatcher(
    val first: Any,
    val second: Any,
    val activity: FragmentActivity,
    val kind: Int
) : TextWatcher {

    private fun emptyAfterTextChanged(editable: Editable?) {}

    private fun emptyBeforeTextChanged(start: Int, count: Int, after: Int, sequence: CharSequence?) {}

    private fun emptyOnTextChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {}

    private fun emptyBeforeSearchChanged(start: Int, count: Int, after: Int, sequence: CharSequence?) {}

    private fun emptyOnSearchChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {}

    /**
     * Runs once per edit, after the text has changed, so each keystroke can start a new
     * translation request.
     */
    override fun afterTextChanged(s: Editable?) {
        when (kind) {

            0 -> {
                val binding = first as FragmentInputTextTranslationBinding
                // Length is measured after trimming, so input made only of whitespace counts as
                // empty and takes the reset branch.
                val length = binding.inputField.text.toString().trim().length
                val fragment = second as InputTranslationFragment

                if (length > 0) {

                    // If the fragment's binding is null, these UI updates are skipped, but the
                    // translation request below is still sent.
                    fragment.viewBinding?.apply {

                        // The animation replaces the old output until a result arrives;
                        // TranslationResultHandler kinds 1 and 2 swap these two views back.
                        chatLottie.visibility = View.VISIBLE
                        tvTranslatedText.visibility = View.INVISIBLE

                        btnCopy.isEnabled = true
                        btnSpeaker.isEnabled = true
                        btnFullMode.isEnabled = true
                        btnRefresh.isEnabled = true
                        btnBookmarkFragment.isEnabled = true
                        btnOutputSpeaker.isEnabled = true
                    }

                    // Both languages available offline
                    if (LanguageConfig.selectedLanguages?.contains(fragment.languages().inputLanguage()) == true &&
                        LanguageConfig.selectedLanguages?.contains(fragment.languages().outputLanguage()) == true
                    ) {

                        // Offline route: handler kind 1 casts the result to String and shows it.
                        // For example, "  Hello World " becomes "hello world" before prepareText
                        // sees it.
                        fragment.secondaryViewModel.translate(
                            fragment.prepareText(
                                s.toString().trim().lowercase()
                            ),
                            fragment.languages().inputLanguage(),
                            fragment.languages().outputLanguage(),
                            TranslationResultHandler(binding, fragment, 1)
                        )

                    } else if (ActivityUtils.isOnline(activity)) {

                        // Online route: handler kind 2 checks the result against two fixed error
                        // messages before showing it as translated text.
                        fragment.bookmarkViewModel.translate(
                            fragment.prepareText(
                                s.toString().trim().lowercase()
                            ),
                            fragment.languages().inputLanguage(),
                            fragment.languages().outputLanguage(),
                            TranslationResultHandler(binding, fragment, 2)
                        )

                    } else {

                        // Neither language pair is offline nor is the device online, so no request
                        // is sent and the loading animation stays visible.
                        fragment.showMessage(
                            fragment.getString(R.string.no_internet)
                        )
                    }

                } else {

                    // The bookmark flag is cleared, and TranslationResultHandler kind 0 reads it to
                    // choose isFavourite.
                    fragment.inputViewModel.captureEnabled = false
                    fragment.resetTranslationUi()
                }
            }

            // The favourites screen does its filtering in onTextChanged, so this callback does
            // nothing for it.
            1 -> {}

            else -> {
                val binding = first as TranslatorBinding
                // Trimmed length, so whitespace-only input takes the empty branch below.
                val length = binding.inputTextEt.text.trim().length
                val outputTextLayout = binding.outputTextLayout
                val autoDetectLangTv = binding.autoDetectLangTv
                val actionBtn = binding.actionBtn

                if (length > 0) {
                    val fragment = second as HomeFragment
                    // When skipTextChange is set, this edit is not translated and the flag is
                    // cleared below, so only one edit is skipped for each time it is set.
                    if (!fragment.skipTextChange) {
                        // Output and bottom layouts stay hidden while a new translation is
                        // pending.
                        binding.homeBottomLayout.visibility = View.GONE
                        outputTextLayout.visibility = View.GONE
                        val inputTextEt = binding.inputTextEt

                        if (inputTextEt.text.trim().isNotEmpty()) {
                            // The progress indicator is shown and the language and action buttons
                            // are disabled, so the language pair cannot change while the request
                            // runs.
                            binding.progress.visibility = View.VISIBLE
                            binding.sourceLanguageBtn.isEnabled = false
                            actionBtn.isEnabled = false
                            binding.targetLanguageBtn.isEnabled = false
                            binding.swapLanguagesBtn.isEnabled = false

                            // The selected-language set is read once here, while the second
                            // language check reads LanguageConfig.selectedLanguages again.
                            val selectedLanguages = LanguageConfig.selectedLanguages
                            val languageList = LanguageConfig.languageList

                            // Both languages available offline
                            if (selectedLanguages != null &&
                                selectedLanguages.contains((LanguageListHelper.sourceLanguage(fragment, languageList) as CountryModel).id) &&
                                LanguageConfig.selectedLanguages?.contains((LanguageListHelper.targetLanguage(fragment, languageList) as CountryModel).id) == true
                            ) {
                                // The send icon is set to the same drawable on both routes.
                                actionBtn.setImageResource(R.drawable.ic_send_active)
                                // Offline route: the source and target languages are looked up
                                // from the fragment and list, cast to CountryModel, and their ids
                                // passed on; HomeActionHandler kind 3 gets the result.
                                fragment.offlineTranslateViewModel.translate(
                                    fragment.prepareText(s.toString().trim().lowercase()),
                                    (LanguageListHelper.sourceLanguage(fragment, languageList) as CountryModel).id,
                                    (LanguageListHelper.targetLanguage(fragment, languageList) as CountryModel).id,
                                    HomeActionHandler(fragment, 3)
                                )
                                // Called only after a request has been sent; the no-internet
                                // branch below does not call it.
                                fragment.onTranslationStarted()
                            } else {
                                actionBtn.setImageResource(R.drawable.ic_send_active)
                                if (ActivityUtils.isOnline(activity)) {
                                    val onlineTranslateViewModel = fragment.onlineTranslateViewModel
                                    val text = fragment.prepareText(s.toString().trim().lowercase())
                                    // The language list is read again here rather than reusing the
                                    // one read above.
                                    val currentList = LanguageConfig.languageList
                                    onlineTranslateViewModel.translate(
                                        text,
                                        (LanguageListHelper.sourceLanguage(fragment, currentList) as CountryModel).id,
                                        (LanguageListHelper.targetLanguage(fragment, currentList) as CountryModel).id,
                                        HomeActionHandler(fragment, 4)
                                    )
                                    fragment.onTranslationStarted()
                                } else {
                                    // With no route available, the no-internet text is shown in
                                    // the auto-detect label instead of a translation.
                                    autoDetectLangTv.visibility = View.VISIBLE
                                    autoDetectLangTv.text = fragment.getString(R.string.no_internet)
                                }
                            }

                            // Language identification runs on every non-empty edit that is not
                            // skipped, whichever route was taken above, including when offline
                            // with no request sent.
                            val languageIdentifier = fragment.languageIdentifier
                            val task = languageIdentifier.identifyLanguage(
                                inputTextEt.text.toString().trim().lowercase()
                            )
                            // The detected language code goes to HomeEventHandler kind 2, and a
                            // failed detection goes to HomeResultHandler kind 3.
                            val successHandler = HomeEventHandler(fragment, activity, binding, 2)
                            task.addOnSuccessListener { languageCode -> successHandler.invoke(languageCode) }
                                .addOnFailureListener(HomeResultHandler(fragment, 3))
                            // Returning here keeps the empty-input reset at the end from running.
                            return
                        }

                        fragment.showMessage(fragment.resources.getString(R.string.no_speech_is_detected))
                        return
                    }

                    // Consumes the skip flag set elsewhere, so the next edit is translated again.
                    fragment.skipTextChange = false
                    return
                }

                // Empty input: hides the label and output, clears the old translation and resets
                // the send icon; skipTextChange is left unchanged here.
                autoDetectLangTv.visibility = View.GONE
                outputTextLayout.visibility = View.GONE
                binding.outputTextTv.text = ""
                actionBtn.setImageResource(R.drawable.ic_send_active)
            }
        }
    }

    /**
     * No kind acts before a change.
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {}

    /**
     * Called during each edit, before afterTextChanged, with s holding the full new text.
     */
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (kind) {

            // The input-translation screen acts only in afterTextChanged.
            0 -> {}

            1 -> {
                // The filtered list is replaced by a new empty list on every edit, before the
                // length check, so an empty query also leaves filteredList empty.
                val list = ArrayList<FavouriteModel>()
                val fragment = first as FavouritesFragment
                fragment.filteredList = list
                // Untrimmed length, so a query of a single space still filters.
                val length = s.toString().length
                val binding = second as FragmentFavouritesBinding
                val searchEt = binding.searchEt

                if (length > 0) {
                    // Shows an end drawable in the search field while the query is non-empty; the
                    // cast throws if the activity is not a MainActivity.
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        (activity as MainActivity).resources.getDrawable(2131165814, null), null
                    )
                    // Case-sensitive substring match on either side of each favourite; a null
                    // fromText or toText never matches. For example, the query "Hel" matches
                    // fromText "Hello" but not "hello".
                    for (item in fragment.favouritesList) {
                        if (item.fromText?.contains(s.toString()) == true ||
                            item.toText?.contains(s.toString()) == true
                        ) {
                            fragment.filteredList.add(item)
                        }
                    }
                    // Shows only the matches; the true flag is passed on as it is.
                    fragment.showFavourites(fragment.filteredList, true)
                    return
                }

                // The full list is reloaded only while the search field has focus, on the main
                // dispatcher in the fragment's lifecycleScope, so the reload is cancelled if the
                // fragment's lifecycle is destroyed.
                if (searchEt.hasFocus()) {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.loadFavourites()
                    }
                }
                // Clears the end drawable once the query is empty.
                searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            else -> {
                val binding = first as TranslatorBinding
                // Trimmed length, so whitespace-only text gets the collapsed height.
                val length = binding.inputTextEt.text.trim().length
                val backArrowBtn = binding.backArrowBtn
                // Typed as View because only its layout parameters, focus and keyboard are used
                // here.
                val inputTextEt: View = binding.inputTextEt
                val fragment = second as HomeFragment

                if (length > 0) {
                    fragment.isInputEmpty = false
                    // Non-empty input lets the field grow with its content and shows the back
                    // arrow.
                    val layoutParams = inputTextEt.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    inputTextEt.layoutParams = layoutParams
                    backArrowBtn.visibility = View.VISIBLE
                    // While voice input is busy the keyboard is not raised and focus is not
                    // requested.
                    if (!fragment.isVoiceBusy) {
                        // The visibility listener is told the keyboard is shown before it is
                        // raised; the cast throws if the activity is not a MainActivity.
                        HomeVisibilityListener(fragment, activity as MainActivity).onKeyboardVisibilityChanged(true)
                        KeyboardUtils.showKeyboard(inputTextEt, activity)
                        inputTextEt.requestFocus()
                    }
                } else {
                    val layoutParams = inputTextEt.layoutParams
                    // Empty input returns the field to a fixed height taken from a dimension
                    // resource and hides the back arrow.
                    layoutParams.height = fragment.resources.getDimensionPixelSize(2131099673)
                    inputTextEt.layoutParams = layoutParams
                    backArrowBtn.visibility = View.GONE
                }
            }
        }
    }
}
