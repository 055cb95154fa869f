package offlinelangs

import app.language3.LanguageConfig
import app.model2.CountryModel
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment

/** Kind 0 sorts the screen's languages into downloaded and available by the downloaded models, then redraws both lists. */
class LanguagesCallback(private val fragment: NewOfflineLanguagesFragment, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(models: Any?) {
        // A value that is not a set, or items that are not TranslateRemoteModel, count as nothing
        // downloaded; for example, null gives an empty set.
        val downloaded = (models as? Set<*>).orEmpty().mapNotNull { (it as? TranslateRemoteModel)?.language }.toSet()
        // The translators take a pair offline when both are here (MainFragment fills it at start).
        LanguageConfig.selectedLanguages = ArrayList(downloaded)
        // The fragment's own lists are cleared and refilled in place rather than replaced.
        val downloadedLanguages = fragment.downloadedLanguages as ArrayList<Any?>
        val availableLanguages = fragment.availableLanguages as ArrayList<Any?>
        downloadedLanguages.clear()
        availableLanguages.clear()
        for (language in fragment.getLanguagesList()) {
            // A language with no CountryModel id goes to the available list.
            val code = (language as? CountryModel)?.id
            if (code != null && code in downloaded) downloadedLanguages.add(language) else availableLanguages.add(language)
        }
        // Both adapters are redrawn in full, since either list may have changed.
        fragment.downloadedLangsAdapter?.notifyDataSetChanged()
        fragment.availableLangsAdapter?.notifyDataSetChanged()
    }
}
