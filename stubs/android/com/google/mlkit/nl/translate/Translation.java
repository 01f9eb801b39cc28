// Stand-in for ML Kit translation (com.google.mlkit:translate), not served here: entry point for a Translator.
package com.google.mlkit.nl.translate;

public final class Translation {
    private Translation() {}

    /**
     * The options are ignored here; ML Kit builds the translator for their language pair.
     */
    public static Translator getClient(TranslatorOptions options) {
        return new Translator();
    }
}
