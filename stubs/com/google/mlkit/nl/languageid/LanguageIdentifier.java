// Stand-in for ML Kit's LanguageIdentifier: names the language of a text.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

/**
 * Unlike ML Kit's, this identifier has no close() and no identifyPossibleLanguages.
 */
public interface LanguageIdentifier {
    /** The language code of the text, or "und" when it cannot be told. */
    Task<String> identifyLanguage(String text);
}
