/*
 * A single function object whose mode picks one home-screen action to run when a flow reports
 * back. Modes 0 to 2 wait for a status string and then speak the input or target text. Mode 3
 * translates the target text. Mode 4 looks up the saved translation and passes the result to a new
 * mode-6 callback. Mode 5 and modes 6 and up take a Boolean favourite flag: mode 5 sets the
 * bookmark icon, and the others add or remove the favourite. The modes share
 * HomeFragment.savedInsertId, fragment.lastErrorCode and the isMicActive preference.
 */
package app.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.TranslatorBinding
import app.favourites2.FavouritesViewModel
import app.floating.handlers.AppUtils
import app.language3.LanguageConfig
import app.model2.FavouriteModel
import app.model2.TranslationModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * mode also decides the argument's type. Modes 0, 1, 2 and 4 cast p1 to String. Mode 5 and every
 * mode above 5 cast it to Boolean. Mode 3 ignores it. A value of the wrong type throws
 * ClassCastException, and only mode 4 catches it.
 */
class HomeSpeechCallback(val binding: TranslatorBinding, val fragment: HomeFragment,val mode:Int) : (Any?) -> Unit {

    // Callback used after loading a saved translation; runs in mode 5
    constructor(fragment: HomeFragment, binding: TranslatorBinding) : this(binding, fragment, 5)

    override fun invoke(p1: Any?) {
        when(mode){
            0->{
                val status = p1 as String
                // The action runs only for these six statuses, compared case-insensitively. Any
                // other status does nothing and shows no toast.
                if (status.equals("on_dismissed", ignoreCase = true) ||
                    status.equals("is_premium", ignoreCase = true) ||
                    status.equals("network_error", ignoreCase = true) ||
                    status.equals("inter_capping", ignoreCase = true) ||
                    status.equals(
                        "app_open_capping", ignoreCase = true
                    ) ||
                    status.equals("ad_is_null_loading", true)
                ) {
                    // The input text is spoken in the input language. lastErrorCode 1 records that
                    // the input side is speaking. The UI then shows progressLottie1 and hides the
                    // input speaker icon.
                    if (AppUtils.getEditTextLength(binding.inputField) > 0) {
                        fragment.lastErrorCode = 1
                        fragment.speak2(
                            binding.inputField.text.toString(),LanguageConfig.extendedLanguages[fragment.prefs().getInputLanguageIndex()].id
                        )
                        binding.outputLangSpeakerIv.visibility = View.INVISIBLE
                        binding.progressLottie1.visibility = View.VISIBLE
                        binding.inputLangSpeakerIvIcon.visibility = View.INVISIBLE
                        // This visibility follows the sound flag of the input language entry, not
                        // the output one. The same index is used for speak2 above.
                        binding.outputLangSpeakerIvIcon.visibility =
                            if (LanguageConfig.extendedLanguages[fragment.prefs().getInputLanguageIndex()].sound) View.VISIBLE else View.GONE
                        binding.progressLottie2.visibility = View.INVISIBLE
                    } else {
                        // When the input is empty, nothing is spoken and only a toast appears.
                        val text = fragment.getString(R.string.entered_text_to_get_pronounced)
                        fragment.showToast(text)
                    }
                }

            }
            1->{
                val status = p1 as String
                // This uses the same six-status, case-insensitive gate as mode 0.
                if (status.equals("on_dismissed", ignoreCase = true) ||
                    status.equals("is_premium", ignoreCase = true) ||
                    status.equals("network_error", ignoreCase = true) ||
                    status.equals("inter_capping", ignoreCase = true) ||
                    status.equals(
                        "app_open_capping", ignoreCase = true
                    ) ||
                    status.equals("ad_is_null_loading", true)
                ) {
                    // The target text is trimmed and sent through speakTargetText. Mode 1 changes
                    // no icons and leaves lastErrorCode as it is, unlike modes 0 and 2.
                    if (AppUtils.getTextViewLength(binding.targetText) > 0) fragment.speakTargetText(
                        binding.targetText.text.trim().toString()
                    ) else {
                        val text = fragment.getString(R.string.nothing_to_speak)
                        fragment.showToast(text)
                    }
                }

            }
            2->{
                val status = p1 as String
                if (status.equals("on_dismissed", ignoreCase = true) ||
                    status.equals("is_premium", ignoreCase = true) ||
                    status.equals("network_error", ignoreCase = true) ||
                    status.equals("inter_capping", ignoreCase = true) ||
                    status.equals(
                        "app_open_capping", ignoreCase = true
                    ) ||
                    status.equals("ad_is_null_loading", true)
                ) {
                    // This mirrors mode 0 for the target side. lastErrorCode becomes 2,
                    // progressLottie2 is shown instead of progressLottie1, and speak2 gets the
                    // target text with the output language id.
                    if (AppUtils.getTextViewLength(binding.targetText) > 0) {
                        fragment.lastErrorCode = 2
                        binding.progressLottie1.visibility = View.INVISIBLE
                        // The input icon's visibility depends on the input language's sound flag,
                        // so an input language without sound hides it with GONE.
                        binding.inputLangSpeakerIvIcon.visibility =
                            if (LanguageConfig.extendedLanguages[fragment.prefs().getInputLanguageIndex()].sound) View.VISIBLE else View.GONE
                        binding.progressLottie2.visibility = View.VISIBLE
                        binding.outputLangSpeakerIvIcon.visibility = View.INVISIBLE
                        binding.inputLangSpeakerIv.visibility = View.INVISIBLE
                        fragment.speak2(
                            binding.targetText.text.toString(),
                            LanguageConfig.extendedLanguages[fragment.prefs().getOutputLanguageIndex()].id
                        )
                    } else {
                        val text = fragment.getString(R.string.entered_text_to_get_pronounced)
                        fragment.showToast(text)
                    }
                }

            }
            // Mode 3 never reads p1. The target text is trimmed before it is translated, and an
            // empty target shows a toast instead.
            3->{
                if (AppUtils.getTextViewLength(binding.targetText) > 0) fragment.translate(
                    binding.targetText.text.trim().toString()
                ) else {
                    val text = fragment.getString(R.string.entered_second_language_translate)
                    fragment.showToast(text)
                }

            }
            4->{
                val status = p1 as String
                try {
                    // Both fields must be non-empty. If either is empty, the toast below is shown
                    // and the status is not checked.
                    if (binding.inputField.text.length > 0 && binding.targetText.text.length > 0) {
                        // Unlike modes 0 to 2, this match is case-sensitive and accepts five
                        // statuses, not six.
                        if (status.equals("on_dismissed", ignoreCase = false) ||
                            status.equals("is_premium", ignoreCase = false) ||
                            status.equals("network_error", ignoreCase = false) ||
                            status.equals("inter_capping", ignoreCase = false) ||
                            status.equals(
                                "app_open_capping", ignoreCase = false
                            )
                        ) {
                            // The lookup runs off the main thread. If savedInsertId is null, the
                            // !! throws and the empty catch stops the coroutine without any
                            // message.
                            fragment.lifecycleScope.launch (Dispatchers.IO){
                                try {
                                    // Only the saved id carries data in this model. The Boolean
                                    // found for that record comes back to a mode-6 callback, which
                                    // then toggles the favourite.
                                    fragment.viewModel.loadTranslation(
                                        TranslationModel(
                                            HomeFragment.savedInsertId!!,
                                            "",
                                            "",
                                            "",
                                            "",
                                            false,
                                            0L
                                        ),
                                        HomeSpeechCallback(binding, fragment,6)
                                    )
                                } catch (e: Exception) {
                                }
                            }
                        }
                    } else {
                        val text = fragment.getString(R.string.enter_text_speak)
                        fragment.showToast(text)
                    }
                } catch (e: Exception) {
                }
            }
            5->{
                // Mode 5 is used by loadHistoryRecordJob. A true flag switches to the bookmark
                // icon. A false flag leaves the current icon unchanged.
                val isChecked = p1 as Boolean
                if (isChecked) {
                    // The icon change is posted to the main dispatcher because the callback may be
                    // invoked from a background coroutine.
                    fragment.lifecycleScope.launch (Dispatchers.Main){ setImageBoth(binding) }
                }

            }
            6->{
                // p1 is the record's current favourite state. A false value adds the favourite and
                // a true value removes it.
                val isFavourite = p1 as Boolean
                if (!isFavourite) {
                    // The current epoch milliseconds are passed as the last field of
                    // FavouriteModel.
                    val id = System.currentTimeMillis()
                    val saveId = HomeFragment.savedInsertId!!
                    // The source text is trimmed and lowercased with Locale.ROOT, so
                    // locale-specific case rules do not apply. For example, "  Hello World " is
                    // stored as "hello world". The target text is trimmed but keeps its case.
                    val sourceText = AppUtils.getTrimmedEditText(binding.inputField).lowercase(Locale.ROOT)
                    val targetText = AppUtils.getTrimmedTextView(binding.targetText)
                    val sourceLanguage = LanguageConfig.extendedLanguages[fragment.prefs().getInputLanguageIndex()].id
                    val targetLanguage = LanguageConfig.extendedLanguages[fragment.prefs().getOutputLanguageIndex()].id
                    val favouriteModel = FavouriteModel(
                        0,
                        saveId,
                        sourceText,
                        targetText,
                        sourceLanguage,
                        targetLanguage,
                        true,
                        id
                    )
                    // The favourite and the translation record both get the same savedInsertId. In
                    // the add case the translation's Boolean is set to true, which matches the
                    // flag that later lookups pass to these callbacks.
                    fragment.languageViewModel.insertFavourite(
                        favouriteModel, HomeSetterFunction(5)
                    )
                    fragment.viewModel.insertTranslation(
                        TranslationModel(
                            HomeFragment.savedInsertId!!,
                            "",
                            "",
                            "",
                            "",
                            true,
                            0L
                        )
                    )
                    // The UI is updated on the main thread: the icon switches to the bookmark and
                    // a toast confirms the add. isMicActive is set to true so it mirrors the
                    // favourite state.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        binding.sendIcon.setImageResource(R.drawable.ic_bookmark_24)
                        val text1 = fragment.getString(R.string.add_to_favourite)
                        fragment.showToast(text1)
                        fragment.prefs().isMicActive = true
                    }

                } else {
                    // To remove, a FavouriteModel is built with only the saved id filled in. The
                    // translation record is then sent again with its flag set to false.
                    fragment.languageViewModel.deleteFavourite(
                        FavouriteModel(
                            0,
                            HomeFragment.savedInsertId!!,
                            "",
                            "",
                            "",
                            "",
                            false,
                            0L
                        )
                    )
                    fragment.viewModel.insertTranslation(
                        TranslationModel(
                            HomeFragment.savedInsertId!!,
                            "",
                            "",
                            "",
                            "",
                            false,
                            0L
                        )
                    )
                    // The remove path shows the border icon and a removal toast, and sets
                    // isMicActive to false.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        binding.sendIcon.setImageResource(R.drawable.ic_favorite_border_24)
                        val text2 = fragment.getString(R.string.removed_from_favourite)
                        fragment.showToast(text2)
                        fragment.prefs().isMicActive = false
                    }
                }

            }
            else->{
                // This branch handles mode 7, used by retryLoadHistoryAltJob, and any other
                // unlisted mode. It repeats mode 6 step for step.
                val isFavourite = p1 as Boolean
                if (!isFavourite) {
                    val id = System.currentTimeMillis()
                    val saveId = HomeFragment.savedInsertId!!
                    val sourceText = AppUtils.getTrimmedEditText(binding.inputField).lowercase(Locale.ROOT)
                    val targetText = AppUtils.getTrimmedTextView(binding.targetText)
                    val sourceLanguage = LanguageConfig.extendedLanguages[fragment.prefs().getInputLanguageIndex()].id
                    val targetLanguage = LanguageConfig.extendedLanguages[fragment.prefs().getOutputLanguageIndex()].id
                    val favouriteModel = FavouriteModel(
                        0,
                        saveId,
                        sourceText,
                        targetText,
                        sourceLanguage,
                        targetLanguage,
                        true,
                        id
                    )
                    // The only difference from mode 6 is the argument given to HomeSetterFunction,
                    // 6 here instead of 5.
                    fragment.languageViewModel.insertFavourite(
                        favouriteModel, HomeSetterFunction(6)
                    )
                    fragment.viewModel.insertTranslation(
                        TranslationModel(
                            HomeFragment.savedInsertId!!,
                            "",
                            "",
                            "",
                            "",
                            true,
                            0L
                        )
                    )
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        binding.sendIcon.setImageResource(R.drawable.ic_bookmark_24)
                        val text1 = fragment.getString(R.string.add_to_favourite)
                        fragment.showToast(text1)
                        fragment.prefs().isMicActive = true
                    }

                } else {
                    fragment.languageViewModel.deleteFavourite(
                        FavouriteModel(
                            0,
                            HomeFragment.savedInsertId!!,
                            "",
                            "",
                            "",
                            "",
                            false,
                            0L
                        )
                    )
                    fragment.viewModel.insertTranslation(
                        TranslationModel(
                            HomeFragment.savedInsertId!!,
                            "",
                            "",
                            "",
                            "",
                            false,
                            0L
                        )
                    )
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        binding.sendIcon.setImageResource(R.drawable.ic_favorite_border_24)
                        val text2 = fragment.getString(R.string.removed_from_favourite)
                        fragment.showToast(text2)
                        fragment.prefs().isMicActive = false
                    }
                }

            }
        }

    }

    /** A saved translation that is bookmarked shows the bookmarked icon. */
    private fun setImageBoth(binding: TranslatorBinding) {
        binding.sendIcon.setImageResource(R.drawable.ic_bookmark_24)
    }
}
