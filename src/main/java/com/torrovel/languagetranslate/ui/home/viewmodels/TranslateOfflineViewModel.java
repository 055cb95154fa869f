/*
 * Runs an offline translation. translateOffline checks both language codes, then launches a
 * TranslateOfflineAction on the IO dispatcher in the view model scope. The action receives this
 * view model, which holds the OfflineTranslator, together with the text, the two languages and the
 * prefs.
 */
package com.torrovel.languagetranslate.ui.home.viewmodels;

import androidx.lifecycle.ViewModel;

import com.google.android.libraries.vision.visionkit.pipeline.CoroutineLauncher;
import com.google.android.libraries.vision.visionkit.pipeline.NullChecks;

import dj.ViewModelScopes;

import app.offline.engine.OfflineTranslator;

import hj.AppDispatchers;

import xi.TranslationPrefs;

import y9.TranslateOfflineAction;

public final class TranslateOfflineViewModel extends ViewModel {

    public final OfflineTranslator offlineTranslator;

    // ---------------- Constructor ----------------
    public TranslateOfflineViewModel(OfflineTranslator offlineTranslator) {
        this.offlineTranslator = offlineTranslator;
    }

    // ---------------- Function ----------------
    public final void translateOffline(
            String arg,
            String sourceLanguage,
            String targetLanguage,
            TranslationPrefs prefs) {

        // Only the language codes are checked; the text and prefs may be null and are passed on
        // unchanged. The call returns before any translation runs.
        NullChecks.checkNotNullParameter(sourceLanguage, "sourceLanguage");
        NullChecks.checkNotNullParameter(targetLanguage, "targetLanguage");

        CoroutineLauncher.launch(
                ViewModelScopes.getViewModelScope(this), AppDispatchers.IO, 0,

                new TranslateOfflineAction(this, arg, sourceLanguage, targetLanguage, prefs, null),

                2
        );
    }

}
