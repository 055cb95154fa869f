package app.listeners

import app.model2.TranslationModel

/** Hears the bookmarked translations list: one opened, (de)selected, or the counts to refresh. */
interface BookmarkListener {
    fun onBookmarkModelClicked(model: TranslationModel)

    fun onBookmarkChecked(model: TranslationModel)

    fun onModelSelected(model: TranslationModel)

    /**
     * Opening details goes to onBookmarkModelClicked, and an item click to onBookmarkChecked.
     */
    fun onViewDetails(model: TranslationModel) = onBookmarkModelClicked(model)

    fun onItemClick(model: TranslationModel) = onBookmarkChecked(model)

    fun refreshCounts() {}
}
