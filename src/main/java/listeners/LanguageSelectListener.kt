package listeners

import android.view.View
import app.listeners.LanguageDeleteListener
import app.model2.CountryModel

/** Hears a language list: a row picked (with or without its view), or a downloaded language's delete button. */
interface LanguageSelectListener {
    /**
     * Both overloads do nothing by default. Implementers override the form they receive.
     */
    fun onLanguageSelected(selectedView: View, code: String) {}

    fun onLanguageSelected(code: String) {}

    /** The screens that delete models confirm first. */
    fun onLanguageDeleteClick(item: CountryModel) {
        (this as? LanguageDeleteListener)?.showDeleteConfirmation(item.id)
    }
}
