package steptwo

import app.model2.CountryModel

/** Told when a row of step two's language sheet is picked. */
interface LanguageSelectionCallback {
    /**
     * Called with the picked row's language and its position.
     */
    fun onItemAddClick(item: CountryModel, position: Int)
}
