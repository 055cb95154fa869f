// Stand-in for ML Kit's TranslatorOptions: the source and target language of a translator.
package com.google.mlkit.nl.translate;

public final class TranslatorOptions {
    final String sourceLanguage;
    final String targetLanguage;

    TranslatorOptions(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public static final class Builder {
        private String sourceLanguage;
        private String targetLanguage;

        public Builder setSourceLanguage(String language) {
            this.sourceLanguage = language;
            return this;
        }

        public Builder setTargetLanguage(String language) {
            this.targetLanguage = language;
            return this;
        }

        /**
         * Unset languages stay null here, whereas ML Kit's build() rejects a missing language.
         */
        public TranslatorOptions build() {
            return new TranslatorOptions(sourceLanguage, targetLanguage);
        }
    }
}
