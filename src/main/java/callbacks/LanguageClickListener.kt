package callbacks

import android.view.View
import app.language2.LanguageSelectionListener
import app.model2.CountryModel

/**
 * Hears the language lists' rows: a language chosen, or its offline model asked for. The row and
 * icon forms are defaults, so a screen overrides the form its list calls.
 */
interface LanguageClickListener {
    /**
     * These defaults do nothing, so a screen that overrides neither form ignores the taps.
     */
    fun onLanguageSelected(code: String, name: String, icon: View, progressBar: View) {}

    /**
     * A download request is dropped unless the screen overrides this form.
     */
    fun onLanguageDownloadRequested(code: String, name: String, icon: View, progressBar: View) {}

    /** A row tapped in the list: a LanguageSelectionListener hears it as a pick. */
    fun onLanguageSelected(item: CountryModel, position: Int) {
        (this as? LanguageSelectionListener)?.onLanguageSelected(position, item)
    }
}
