/*
 * Exposes dictionary data as one UI state built from four mutable flows: count, selected word,
 * loading flag and error. The constructor starts an initial count load with the Context, then
 * creates the flows and combines them into uiState. loadDictionary and lookupWord each launch a
 * block in the view model scope that receives this view model, which gives the block access to the
 * repository and the underscore flows. Callers collect uiState rather than the separate flows.
 */
package com.torrovel.languagetranslate.ui.dictioniary;

import ac.StateInKt;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import b8.DictionaryStateTransform;

import com.google.android.libraries.vision.visionkit.pipeline.CoroutineLauncher;
import com.google.android.libraries.vision.visionkit.pipeline.NullChecks;

import dj.ViewModelScopes;

import kj.DataFlow;
import kj.MutableValueFlow;
import kj.ReadOnlyValueFlow;
import kj.ValueFlows;
import kj.WhileSubscribedStart;

import r9.DictionaryState;
import r9.InitialCountLoad;
import r9.LoadDictionary;
import r9.LookupWord;

import s7.DictionaryRepository;

import xe.Combine;

import xi.TranslationPrefs;

public final class DictionaryViewModel extends ViewModel {

    // -------------------  Dependencies & state  -------------------
    public final DictionaryRepository dictionaryRepository;
    public final MutableValueFlow _countState;
    public final MutableValueFlow _selectedWord;
    public final MutableValueFlow _isLoading;
    public final MutableValueFlow _errorState;

    /**
     * Built in the constructor with the starting value DictionaryState(0, null, false, null),
     * which matches the four flows' own starting values: count 0, no selected word, not loading
     * and no error.
     */
    public final ReadOnlyValueFlow uiState;

    //constructor
    public DictionaryViewModel(
            DictionaryRepository dictionaryRepository,
            Context context
    ) {

        // repository
        NullChecks.checkNotNullParameter(dictionaryRepository, "dictionaryRepository");
        this.dictionaryRepository = dictionaryRepository;

        // Launched before the four flows below are created, with the Context and this view model;
        // no dispatcher is given here, unlike the IO launches in the other view models.
        CoroutineLauncher.launch(
                ViewModelScopes.getViewModelScope(this),
                        null, 0,
                new InitialCountLoad(context, this, null),
                        3);

        // state
        this._countState = ValueFlows.create(0);
        this._selectedWord = ValueFlows.create(null);
        this._isLoading = ValueFlows.create(false);
        this._errorState = ValueFlows.create(null);


        // combines the four state flows into a single UI state
            this.uiState = StateInKt.stateIn(new Combine(2, new DataFlow[]{
                    this._countState,
                    this._selectedWord,
                    this._isLoading,
                    this._errorState,
            }, new DictionaryStateTransform(1, null)),
                    ViewModelScopes.getViewModelScope(this),
                    new WhileSubscribedStart(5000L, Long.MAX_VALUE),
                    new DictionaryState(0, null, false, null)
            );
    }

    // -------------------  Public API  -------------------

    public final void loadDictionary() {
        // Takes no arguments; the LoadDictionary block receives only this view model.
        CoroutineLauncher.launch(
                ViewModelScopes.getViewModelScope(this),
                null, 0,
                new LoadDictionary(this, null),
                3);
    }

    public final void lookupWord(
            String text,
            String targetLangCode,
            TranslationPrefs prefs
    ) {
        NullChecks.checkNotNullParameter(text, "text");
        NullChecks.checkNotNullParameter(targetLangCode, "targetLangCode");

        // The source language is always the literal "en". Only text and targetLangCode are
        // null-checked, so prefs may be null and is passed through as is.
        CoroutineLauncher.launch
                (ViewModelScopes.getViewModelScope(this),
                        null, 0,
                        new LookupWord(this, text, "en", targetLangCode, prefs, null),
                        3);
    }
}
