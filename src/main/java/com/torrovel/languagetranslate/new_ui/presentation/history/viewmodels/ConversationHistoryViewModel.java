/*
 * Saves a conversation: saveConversation puts the caller's callback, this model and the title into
 * a SaveConversationJob, then hands that job to c4_2.X with this model's ViewModelScopes scope and
 * the background dispatcher.
 */
package com.torrovel.languagetranslate.new_ui.presentation.history.viewmodels;

import androidx.lifecycle.ViewModel;

import com.google.android.libraries.vision.visionkit.pipeline.c4_2;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import callbacks.ResultCallback;

import defaults.EmptyValue;

import jobs.SaveConversationJob;

import dj.ViewModelScopes;

import state.StateStream;
import state.StateStreams;

import app.coroutines.DispatcherProvider;

import app.conversation2.NewConversationWrapperUseCase;

public final class ConversationHistoryViewModel extends ViewModel {
    public final NewConversationWrapperUseCase newConversationUseCase;
    public long lastConversationId;
    public final StateStream conversationState;

    public ConversationHistoryViewModel(NewConversationWrapperUseCase newConversationWrapperUseCase) {
        super();
        this.newConversationUseCase = newConversationWrapperUseCase;
        // -1 marks that no conversation id has been recorded yet.
        this.lastConversationId = -1L;
        this.conversationState = StateStreams.create(EmptyValue.INSTANCE);
    }

    public final void saveConversation(String title, ResultCallback callback) {
        f3.j(title, "title");
        // The job gets this model itself, so through its public fields it can reach
        // newConversationUseCase, lastConversationId and conversationState.
        c4_2.X(ViewModelScopes.of(this), DispatcherProvider.background, 0, new SaveConversationJob(callback, this, title, null), 2);
    }
}
