package app.floating.handlers

import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import java.util.Locale

/**
 * Trims, lowercases and sanitizes the text, then asks for its translation from
 * [sourceLanguage] to [targetLanguage], reporting to a [TranslationUiUpdater].
 */
fun translateRequest(
    activity: FloatingWidgetActivity,
    spinnerValue: String,
    sourceLanguage: String,
    targetLanguage: String
) {
    val translator = activity.settingsViewModel
    // Trim and lowercase run before sanitizeText, so padded or mixed-case copies of one phrase
    // reach the translator as identical text.
    val text = FloatingWidgetActivity.sanitizeText(spinnerValue.trim().lowercase(Locale.ROOT))
    // The 5 tells TranslationUiUpdater which caller it serves; the callback, not this
    // function, handles the result.
    translator.translate(text, sourceLanguage, targetLanguage, TranslationUiUpdater(activity, 5))
}
