/*
 * Keeps a LanguageRepository and a load-state flow that starts at LoadState.InProgress. state and
 * mutableState reference the same MutableStateFlow, so a value set through either one is seen
 * through the other.
 */
package com.torrovel.languagetranslate.newUI.offlineLanguages;

import androidx.lifecycle.ViewModel;

import states.LoadState;

import repositories.LanguageRepository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NewOfflineLanguagesViewModel extends ViewModel {
    public final LanguageRepository repository;
    public final MutableStateFlow state;
    public final MutableStateFlow mutableState;


    public NewOfflineLanguagesViewModel(LanguageRepository repository) {
        this.repository = repository;
        MutableStateFlow mutableState2 = StateFlowKt.MutableStateFlow(LoadState.InProgress.INSTANCE);
        this.mutableState = mutableState2;
        this.state = mutableState2;
    }

}
