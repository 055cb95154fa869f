package capture

import android.content.Intent
import androidx.fragment.app.Fragment

// Characters that break the translate page request become placeholders, and back again after.
fun encodeSpecialChars(text: String): String =
    text.replace("#", "<p>").replace("\n", " ").replace("&", "<a>").replace("%", "~~").replace("^", " ")

/**
 * This does not fully undo encoding: newlines and carets became spaces and stay spaces. Input
 * already holding "<p>", "<a>" or "~~" also decodes to symbols.
 */
fun decodeSpecialChars(text: String): String =
    text.replace("<a>", "&").replace("<p>", "#").replace("~~", "%")

/** Shares the source and the translation as plain text. */
fun shareTranslationText(fragment: Fragment, sourceText: String, translatedText: String, sourceLanguage: String, targetLanguage: String) {
    val body = "$sourceLanguage: $sourceText\n$targetLanguage: $translatedText"
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, body)
    fragment.startActivity(Intent.createChooser(intent, null))
}
