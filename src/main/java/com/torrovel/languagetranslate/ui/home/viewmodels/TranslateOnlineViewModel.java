/*
 * Runs an online translation. translateOnline checks both language codes, then launches a
 * TranslateOnlineAction on the IO dispatcher in the view model scope. The action receives this
 * view model, which holds the OnlineTranslator, together with the text, the two languages and the
 * prefs.
 */
package com.torrovel.languagetranslate.ui.home.viewmodels;

import androidx.lifecycle.ViewModel;

import be.OnlineTranslator;

import com.google.android.libraries.vision.visionkit.pipeline.CoroutineLauncher;
import com.google.android.libraries.vision.visionkit.pipeline.NullChecks;

import dj.ViewModelScopes;

import hj.AppDispatchers;

import xi.TranslationPrefs;

import y9.TranslateOnlineAction;

public final class TranslateOnlineViewModel extends ViewModel {
    public final OnlineTranslator onlineTranslator;


    // ---------------------- Constructor --------------------------
    public TranslateOnlineViewModel(OnlineTranslator onlineTranslator) {
        this.onlineTranslator = onlineTranslator;
    }

    // ---------------------- Function --------------------------
    public final void translateOnline(
            String arg, String sourceLanguage, String targetLanguage,
            TranslationPrefs prefs) {

        // Only the two language codes are checked; the text and prefs may be null and are handed
        // on as is. The method returns before the translation starts.
        NullChecks.checkNotNullParameter(sourceLanguage, "sourceLanguage");
        NullChecks.checkNotNullParameter(targetLanguage, "targetLanguage");

        CoroutineLauncher.launch(
                ViewModelScopes.getViewModelScope(this),
                AppDispatchers.IO,
                0,


                new TranslateOnlineAction(this, arg, sourceLanguage, targetLanguage, prefs, null),

                2
        );
    }
}
