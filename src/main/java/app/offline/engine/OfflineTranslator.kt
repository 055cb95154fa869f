package app.offline.engine

import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions

/** Translates on the device with ML Kit: the pair's model is fetched if needed, then the text is translated. */
class OfflineTranslator {
    /** callback gets the translation, or null when the model or the translation fails. */
    fun translate(text: String, source: String, target: String, callback: (String?) -> Any?) {
        // Each call makes a fresh client for the pair. It is closed on every path, after the
        // callback has run.
        val translator = Translation.getClient(
            TranslatorOptions.Builder().setSourceLanguage(source).setTargetLanguage(target).build()
        )
        // Translation waits for the model, so a failed download reaches the callback as null and
        // never tries to translate.
        translator.downloadModelIfNeeded()
            .addOnSuccessListener {
                translator.translate(text)
                    .addOnSuccessListener { result -> callback(result); translator.close() }
                    .addOnFailureListener { callback(null); translator.close() }
            }
            .addOnFailureListener { callback(null); translator.close() }
    }
}
