/*
 * Marks a language row as chosen: when the row's id is in LanguageConfig.selectedLanguages, it
 * sets the check icon to the delete drawable; otherwise it leaves the icon unchanged.
 */
package recycler

import com.torrovel.languagetranslate.R
import app.language3.LanguageConfig

class HighlightSelectedLanguage(private val adapter: LanguageListAdapter, private val position: Int, private val holder: BindingHolder) {

    fun highlight() {
        for (language in LanguageConfig.selectedLanguages!!) {
            if (language == adapter.items!![position].id) {
                holder.binding.checkIcon.setImageResource(R.drawable.ic_delete_language)
            }
        }
    }

}
