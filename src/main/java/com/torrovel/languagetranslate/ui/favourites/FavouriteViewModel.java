/*
 * Deletes or updates a FavouriteItem by launching a block on the IO dispatcher in the view model
 * scope. Each block receives this view model, which holds the favourite repository and the
 * favourites flow.
 */
package com.torrovel.languagetranslate.ui.favourites;

import androidx.lifecycle.ViewModel;

import com.google.android.libraries.vision.visionkit.pipeline.CoroutineLauncher;

import dj.ViewModelScopes;

import hj.AppDispatchers;

import favourites.FavouriteItem;

import kj.MutableValueFlow;

import data.favourite.FavouriteRepository;

import s9.DeleteFavouriteAction;
import s9.UpdateFavouriteAction;

import xi.TranslationPrefs;

// --- ViewModel ---
public final class FavouriteViewModel extends ViewModel {
    public FavouriteRepository favouriteRepository;
    public MutableValueFlow _favourites;

    public final void deleteFavourite(FavouriteItem item) {
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), AppDispatchers.IO, 0,
                new DeleteFavouriteAction(this, item, null),
                2);

    }

    /**
     * Unlike delete, the update block also receives the TranslationPrefs, passed first; neither
     * method null-checks its arguments.
     */
    public final void updateFavourite(FavouriteItem item, TranslationPrefs prefs) {
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(this), AppDispatchers.IO, 0,
                new UpdateFavouriteAction(prefs, this, item, null), 2);
    }
}
