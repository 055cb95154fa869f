/*
 * Keeps a UI state holder for the bookmark conversation screen and saves conversations off the
 * main thread. The use case comes in through the constructor and is kept on the view model. Each
 * saveConversation call passes a new SaveConversationTask, holding the BookmarkData and this view
 * model, to c4_2.X along with the view model's scope and the background dispatcher.
 */
package com.torrovel.languagetranslate.new_ui.presentation.bookmarks.viewmodels;

import androidx.lifecycle.ViewModel;

import com.google.android.libraries.vision.visionkit.pipeline.c4_2;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import dj.ViewModelScopes;

import dispatchers.CoroutineDispatchers;

import models.BookmarkData;

import stateflow.MutableStateHolder;
import stateflow.StateHolders;

import app.conversation2.NewConversationWrapperUseCase;

import defaults.DefaultValues;

import bookmarktasks.SaveConversationTask;

public final class BookmarkConversationViewModel extends ViewModel {
    public final NewConversationWrapperUseCase newConversationWrapperUseCase;
    public final MutableStateHolder uiState;

    public BookmarkConversationViewModel(NewConversationWrapperUseCase newConversationWrapperUseCase) {
        f3.j(newConversationWrapperUseCase, "newConversationWrapperUseCase");
        this.newConversationWrapperUseCase = newConversationWrapperUseCase;
        // The UI state starts as DefaultValues.EMPTY and holds that value until something
        // publishes a new one.
        this.uiState = StateHolders.create(DefaultValues.EMPTY);
    }

    public final void saveConversation(BookmarkData newConversationModel) {
        f3.j(newConversationModel, "newConversationModel");
        c4_2.X(ViewModelScopes.scopeOf(this), CoroutineDispatchers.background, 0, new SaveConversationTask(newConversationModel, this, null), 2);
    }


}
