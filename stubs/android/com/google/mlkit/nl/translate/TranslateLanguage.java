// Stand-in for ML Kit translation (com.google.mlkit:translate), not served here: language codes.
package com.google.mlkit.nl.translate;

import java.util.Locale;

public final class TranslateLanguage {
    public static final String ENGLISH = "en";

    private TranslateLanguage() {}

    /** The (lower-cased) tag if it is a 2-letter language code, else null. */
    public static String fromLanguageTag(String languageTag) {
        // Any two letters pass here; ML Kit returns null for languages it does not support.
        if (languageTag == null || languageTag.length() != 2) {
            return null;
        }
        for (int i = 0; i < 2; i++) {
            char c = languageTag.charAt(i);
            if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))) {
                return null;
            }
        }
        return languageTag.toLowerCase(Locale.ROOT);
    }
}
