// Stand-in for ML Kit translation (com.google.mlkit:translate), not served here: the options of a Translator.
package com.google.mlkit.nl.translate;

public class TranslatorOptions {
    private TranslatorOptions() {
    }

    public static class Builder {
        /**
         * The language is dropped in this stub; ML Kit keeps both languages for the translator.
         */
        public Builder setSourceLanguage(String sourceLanguage) {
            return this;
        }

        public Builder setTargetLanguage(String targetLanguage) {
            return this;
        }

        public TranslatorOptions build() {
            return new TranslatorOptions();
        }
    }
}
