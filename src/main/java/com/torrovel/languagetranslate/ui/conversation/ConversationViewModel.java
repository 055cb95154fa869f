/*
 * Saves a ConversationEntry by launching a SaveConversation block on the IO dispatcher in the view
 * model scope. The block receives this view model, which holds the repository and state flow,
 * along with the entry.
 */
package com.torrovel.languagetranslate.ui.conversation;

import androidx.lifecycle.ViewModel;

import com.google.android.libraries.vision.visionkit.pipeline.CoroutineLauncher;

import dj.ViewModelScopes;

import hj.AppDispatchers;

import j7.ConversationEntry;

import kj.MutableValueFlow;

import app.data.repository.ConversationRepository;

import m9.SaveConversation;

public final class ConversationViewModel extends ViewModel {
    public ConversationRepository conversationRepository;
    public MutableValueFlow _conversationState;

    /**
     * Returns right after the launch, so the save completes later and callers get no result or
     * error from this method.
     */
    public final void saveConversation(ConversationEntry entry) {
        CoroutineLauncher.launch(
                ViewModelScopes.getViewModelScope(this),
                AppDispatchers.IO,
                0,
                new SaveConversation(this, entry, null),
                2
        );
    }
}
