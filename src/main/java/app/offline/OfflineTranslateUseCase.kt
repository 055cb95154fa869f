package app.offline

import app.offline.engine.OfflineTranslator

/** The offline translation use case: hands the text to the on-device translator. */
class OfflineTranslateUseCase(val translator: OfflineTranslator) {
    /**
     * Passes the call straight through; callback runs once, with the text or with null.
     */
    fun translate(text: String, source: String, target: String, callback: (String?) -> Any?) =
        translator.translate(text, source, target, callback)
}
