package app.translator

import com.google.mlkit.nl.translate.Translator

/** One on-device translator, closed once its translation is delivered. */
class TranslatorClient(private val translator: Translator) : AutoCloseable {
    override fun close() {
        translator.close()
    }
}
