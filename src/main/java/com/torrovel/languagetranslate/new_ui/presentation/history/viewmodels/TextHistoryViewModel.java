/*
 * Offers two history actions, saving and updating a single ConversationItem. Each one builds its
 * own job from the callback, this model and the item, then hands that job to c4_2.X with this
 * model's scope and the background dispatcher.
 */
package com.torrovel.languagetranslate.new_ui.presentation.history.viewmodels;

import androidx.lifecycle.ViewModel;

import com.google.android.libraries.vision.visionkit.pipeline.c4_2;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import callbacks.ResultCallback;

import domain.TextHistoryUseCase;

import jobs.SaveTranslationJob;
import jobs.UpdateTranslationJob;

import models.ConversationItem;

import dj.ViewModelScopes;

import state.StateStream;

import app.coroutines.DispatcherProvider;

public final class TextHistoryViewModel extends ViewModel {
    public TextHistoryUseCase textHistoryUseCase;

    public StateStream historyState;

    public final void saveTranslation(ConversationItem translationModel, ResultCallback callback) {
        f3.j(translationModel, "translationModel");
        c4_2.X(ViewModelScopes.of(this), DispatcherProvider.background, 0, new SaveTranslationJob(callback, this, translationModel, null), 2);
    }

    /**
     * Launched the same way as saveTranslation, so the two differ only in which job class does the
     * work.
     */
    public final void updateTranslation(ConversationItem item, ResultCallback callback) {
        c4_2.X(ViewModelScopes.of(this), DispatcherProvider.background, 0, new UpdateTranslationJob(callback, this, item, null), 2);
    }
}
