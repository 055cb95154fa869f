/*
 * A callback passed to view models by the floating translator. The kind is fixed at construction,
 * and the two-argument constructor gives kind 2. Kind 0 receives a TranslationModel or null and
 * saves the current query and result through translationViewModel.loadTranslation, with the
 * activity's favourite flag. Kind 1 toggles the favourite state of a record and saves it to a
 * BookmarkStore. Kind 2 and any other kind display the translated text, and the latter first turns
 * two fixed error strings into toasts.
 */
package app.floating

import com.torrovel.languagetranslate.R
import android.widget.Toast
import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity
import app.translation.viewmodel.HistoryViewModel
import app.callbacks.CallbackDispatcher
import app.model2.TranslationModel
import v4.BookmarkStore
import app.databinding.FloatingPanelBinding

class TranslateCallback(
    val activity: NewFloatingActivity,
    val binding: FloatingPanelBinding,
    val kind: Int
) : Function1<Any?, Unit> {

    constructor(binding: FloatingPanelBinding, activity: NewFloatingActivity) : this(activity, binding, 2)

    override fun invoke(value: Any?) {
        val d = binding
        val c = activity
        when (kind) {
            0 -> {
                // A non-null record is rewritten, keeping its id, timestamp and languages. For
                // null, a new model is built with id 0, the current time and the languages from
                // prefs.
                val translation = value as TranslationModel?
                if (translation != null) {
                    if (c.isFavorite) {
                        val viewModel: HistoryViewModel =
                            c.translationViewModel
                        val id = translation.id
                        // The query is trimmed and both texts are lowercased with Locale.ROOT; for
                        // example, a query " Hello " with result "Hola" is saved as "hello" and
                        // "hola".
                        val query = d.queryField.text.toString().trim()
                        val lowerQuery = query.lowercase(java.util.Locale.ROOT)
                        val translated = d.resultText.text.toString().lowercase(java.util.Locale.ROOT)
                        val favorite = true
                        val timestamp = translation.timestamp
                        val sourceLang = translation.inputLang
                        val targetLang = translation.outputLang
                        // The four loadTranslation calls differ only in the favourite flag, the
                        // source of id, timestamp and languages, and which callback is passed.
                        viewModel.loadTranslation(
                            TranslationModel(
                                id, lowerQuery, translated, sourceLang, targetLang, favorite, timestamp
                            ), CallbackDispatcher(28)
                        )
                    } else {
                        val viewModel: HistoryViewModel =
                            c.translationViewModel
                        val id = translation.id
                        val query = d.queryField.text.toString().trim()
                        val lowerQuery = query.lowercase(java.util.Locale.ROOT)
                        val translated = d.resultText.text.toString().lowercase(java.util.Locale.ROOT)
                        val favorite = false
                        val timestamp = translation.timestamp
                        val sourceLang = translation.inputLang
                        val targetLang = translation.outputLang
                        viewModel.loadTranslation(
                            TranslationModel(
                                id, lowerQuery, translated, sourceLang, targetLang, favorite, timestamp
                            ), CallbackDispatcher(29)
                        )
                    }
                } else if (c.isFavorite) {
                    val viewModel: HistoryViewModel =
                        c.translationViewModel
                    val query = d.queryField.text.toString().trim()
                    val lowerQuery = query.lowercase(java.util.Locale.ROOT)
                    val translated = d.resultText.text.toString().lowercase(java.util.Locale.ROOT)
                    val sourceLang = c.prefs.getNewInputLanguage()
                    val targetLang = c.prefs.getNewOutputLanguage()
                    val favorite = true
                    val timestamp = System.currentTimeMillis()
                    // A new record gets id 0L. AdCallbackImpl kinds 0 and 1 cast the value they
                    // receive to Long.
                    viewModel.loadTranslation(
                        TranslationModel(
                            0L, lowerQuery, translated, sourceLang, targetLang, favorite, timestamp
                        ), AdCallbackImpl(0)
                    )
                } else {
                    val viewModel: HistoryViewModel =
                        c.translationViewModel
                    val query = d.queryField.text.toString().trim()
                    val lowerQuery = query.lowercase(java.util.Locale.ROOT)
                    val translated = d.resultText.text.toString().lowercase(java.util.Locale.ROOT)
                    val sourceLang = c.prefs.getNewInputLanguage()
                    val targetLang = c.prefs.getNewOutputLanguage()
                    val favorite = false
                    val timestamp = System.currentTimeMillis()
                    viewModel.loadTranslation(
                        TranslationModel(
                            0L,
                            lowerQuery,
                            translated,
                            sourceLang,
                            targetLang,
                            favorite,
                            timestamp
                        ), AdCallbackImpl(1)
                    )
                }
            }
            1 -> {
                val translation = value as TranslationModel?
                if (translation != null) {
                    // The activity flag, the model flag and the icon are flipped together before
                    // saving, so the screen and the stored record agree. For example, a favourite
                    // record becomes non-favourite and shows the unselected icon.
                    if (c.isFavorite) {
                        c.isFavorite = false
                        translation.isFavourite = false
                        d.favoriteIcon.setImageResource(R.drawable.new_ui_save_unselected_icon)
                        // languageViewModel.value must hold a BookmarkStore, or this cast throws
                        // ClassCastException.
                        val store = c.languageViewModel.value as BookmarkStore
                        store.save(translation)
                    } else {
                        c.isFavorite = true
                        translation.isFavourite = true
                        d.favoriteIcon.setImageResource(R.drawable.new_ui_dialog_bookmarked_icon)
                        val store = c.languageViewModel.value as BookmarkStore
                        store.save(translation)
                    }
                } else {
                    val i = NewFloatingActivity.SUPPRESS_DEFAULT_FLAG
                }
            }
            2 -> {
                val normalized = value as String
                // The text goes through the activity's normalizeTagsForDisplay before it is shown.
                d.resultText.setText(c.normalizeTagsForDisplay(normalized))
            }
            else -> {
                val text = value as String
                // These are exact, case-sensitive matches. Both show a localized toast and leave
                // resultText unchanged, which still holds "..." when the call started from
                // SearchTextWatcher.
                if (text == "Translation Failed") {
                    Toast.makeText(c, c.getString(R.string.translation_failed), 0).show()
                } else if (text == "connect to the internet and try again") {
                    Toast.makeText(c, c.getString(R.string.connect_to_the_internet_and_try_again), 0).show()
                } else {
                    d.resultText.setText(c.normalizeTagsForDisplay(text))
                }
            }
        }
    }
}
