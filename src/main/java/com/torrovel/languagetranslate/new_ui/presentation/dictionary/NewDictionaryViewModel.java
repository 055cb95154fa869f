/*
 * Holds the dictionary screen's state as four mutable flows (tab index, query, loading flag, error
 * message), merges them into one uiState flow, and runs lookups in the view-model scope. lookUp is
 * the caller's entry point, and each call builds a new LookUpAction around this view model.
 */
package com.torrovel.languagetranslate.new_ui.presentation.dictionary;

import ac.FlowUtils;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import b8.InitialLoad;
import b8.InitialState;
import b8.LookUpAction;
import b8.StateConfig;

import com.google.android.libraries.vision.visionkit.pipeline.c4_2;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import dj.ViewModelScopes;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kj.StateFlows;

import s7.DictionaryRepository;

import xe.CombineFunction;

import xi.TranslationPrefs;

public final class NewDictionaryViewModel extends ViewModel {
    public final DictionaryRepository repository;
    public final MutableStateFlow tabIndex;
    public final MutableStateFlow query;
    public final MutableStateFlow isLoading;
    public final MutableStateFlow errorMessage;
    public final StateFlow uiState;

    public NewDictionaryViewModel(DictionaryRepository dictionaryRepository, Context context) {
        f3.j(dictionaryRepository, "dictionaryRepository");
        this.repository = dictionaryRepository;
        // c4_2.X gets the view-model scope and an InitialLoad built from the context and this view
        // model. It runs before the four flows below are assigned, and lookUp uses the same call
        // shape.
        c4_2.X(ViewModelScopes.viewModelScope(this), null, 0, new InitialLoad(context, this, null), 3);
        this.tabIndex = StateFlows.create(0);
        this.query = StateFlows.create(null);
        this.isLoading = StateFlows.create(Boolean.FALSE);
        this.errorMessage = StateFlows.create(null);
        // The four flows are combined in the listed order through CombineFunction and kept in the
        // view-model scope. Until that combination first emits, readers see StateConfig(0, null,
        // false, null), which matches the starting tab, query, loading and error values.
        this.uiState = FlowUtils.stateIn(new CombineFunction(2, new Flow[]{this.tabIndex, this.query, this.isLoading, this.errorMessage}, new InitialState(0, null)), ViewModelScopes.viewModelScope(this), new SharingStarted(5000L, Long.MAX_VALUE), new StateConfig(0, null, false, null));
    }

    public final void lookUp(String text, String targetLangCode, TranslationPrefs translationPrefs) {
        f3.j(text, "text");
        f3.j(targetLangCode, "targetLangCode");
        // The source language is fixed to "en" here. Only text and targetLangCode go through f3.j,
        // so translationPrefs reaches LookUpAction as given, null included.
        c4_2.X(ViewModelScopes.viewModelScope(this), null, 0, new LookUpAction(this, text, "en", targetLangCode, translationPrefs, null), 3);
    }
}
