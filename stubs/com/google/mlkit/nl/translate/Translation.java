// Stand-in for ML Kit's Translation: hands out word-list translators (see WordList).
package com.google.mlkit.nl.translate;

public final class Translation {
    private Translation() {}

    public static Translator getClient(TranslatorOptions options) {
        return new WordTranslator(options.sourceLanguage, options.targetLanguage);
    }
}
