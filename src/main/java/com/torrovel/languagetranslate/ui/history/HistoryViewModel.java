/*
 * Turns each history operation on a ConversationItem (add, delete, update, favourite, unfavourite,
 * share, clear) into a block launched on the IO dispatcher in the view model scope. Every block
 * receives this view model, which gives it the history repository and the _historyState flow. Each
 * method returns as soon as its block is launched, so several operations can run at the same time.
 * This class does not fix the order in which they complete.
 */
package com.torrovel.languagetranslate.ui.history;

import androidx.lifecycle.ViewModel;

import com.google.android.libraries.vision.visionkit.pipeline.CoroutineLauncher;
import com.google.android.libraries.vision.visionkit.pipeline.NullChecks;

import dj.ViewModelScopes;

import hj.AppDispatchers;

import models.ConversationItem;

import kj.MutableValueFlow;

import app.translate.HistoryRepository;

import u9.AddHistoryAction;
import u9.ClearHistoryAction;
import u9.DeleteHistoryAction;
import u9.FavouriteHistoryAction;
import u9.ShareHistoryAction;
import u9.UnfavouriteHistoryAction;
import u9.UpdateHistoryAction;

import xi.TranslationPrefs;

public final class HistoryViewModel extends ViewModel {
    public HistoryRepository historyRepository;
    public MutableValueFlow _historyState;

    /**
     * The add, update, favourite, unfavourite and share blocks take the item first and the prefs
     * last, with this view model between them.
     */
    public final void addHistory(ConversationItem item, TranslationPrefs prefs) {

        CoroutineLauncher.launch(
                ViewModelScopes.getViewModelScope(this), AppDispatchers.IO, 0,
                new AddHistoryAction(item, this, null, prefs), 2
        );
    }

    /**
     * The only method here that null-checks its item, so passing null throws before anything is
     * launched.
     */
    public final void deleteHistory(ConversationItem translationModel) {
        NullChecks.checkNotNullParameter(translationModel, "translationModel");


        CoroutineLauncher.launch(
                ViewModelScopes.getViewModelScope(this), AppDispatchers.IO, 0,
                new DeleteHistoryAction(this, translationModel, null), 2
        );
    }


    public final void updateHistory(ConversationItem fromModel, TranslationPrefs prefs) {

        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), AppDispatchers.IO, 0,
                new UpdateHistoryAction(fromModel, this, null, prefs), 2
        );
    }


    public final void favouriteHistory(ConversationItem item, TranslationPrefs prefs) {


        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), AppDispatchers.IO, 0,
                new FavouriteHistoryAction(item, this, null, prefs), 2
        );
    }


    public final void unfavouriteHistory(ConversationItem item, TranslationPrefs prefs) {

        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), AppDispatchers.IO, 0,
                new UnfavouriteHistoryAction(item, this, null, prefs), 2
        );
    }

    public final void shareHistory(ConversationItem item, TranslationPrefs prefs) {
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), AppDispatchers.IO, 0,
                new ShareHistoryAction(item, this, null, prefs), 2);
    }

    /**
     * The item is passed to ClearHistoryAction and, as with delete, no prefs are passed.
     */
    public final void clearHistory(ConversationItem translationModel) {
        CoroutineLauncher.launch(
                ViewModelScopes.getViewModelScope(this), AppDispatchers.IO, 0, new ClearHistoryAction(this, translationModel, null), 2
        );
    }
}
