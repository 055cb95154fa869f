/*
 * Translates a bookmarked conversation item off the main thread. translateText passes a new
 * TranslateTextTask, holding this view model and the item, to c4_2.X along with the view model's
 * scope and the background dispatcher. Through the view model it holds, the task can reach the
 * public uiState and textUseCase fields.
 */
package com.torrovel.languagetranslate.new_ui.presentation.bookmarks.viewmodels;

import androidx.lifecycle.ViewModel;

import com.google.android.libraries.vision.visionkit.pipeline.c4_2;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import dj.ViewModelScopes;

import dispatchers.CoroutineDispatchers;

import models.ConversationItem;

import stateflow.MutableStateHolder;

import textusecase.TextUseCase;

import bookmarktasks.TranslateTextTask;

public final class BookmarkTextViewModel extends ViewModel {
    public MutableStateHolder uiState;
    public TextUseCase textUseCase;


    public final void translateText(ConversationItem translationModel) {
        f3.j(translationModel, "translationModel");
        c4_2.X(ViewModelScopes.scopeOf(this), CoroutineDispatchers.background, 0, new TranslateTextTask(this, translationModel, null), 2);
    }
}
