/*
 * Handles one offline translation result. It appends a row pairing the screen's query with the
 * translated text for the given country and refreshes the list. It then passes the row to the
 * favourites view model and moves on to the next position.
 */
package app.ui.results

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher
import app.model2.CountryModel
import app.model2.TranslationModel
import app.translation.viewmodel.HistoryViewModel
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.multiResult.NewLanvaRoResultFragment

class OfflineTranslationCallback(val fragment: NewLanvaRoResultFragment, val country: CountryModel, val activity: MainActivity, val position: Int) : Function1<kotlin.String, kotlin.Unit> {
    override fun invoke(p1: kotlin.String) {
        val translatedText = p1
        val binding = fragment.binding
        if (binding != null) (binding.recyclerResults as RecyclerView).setLayoutAnimation(fragment.layoutAnimation)
        val translation = TranslationModel(0L, fragment.resultViewModel.query, translatedText, fragment.languagePreferences().getFromLanguageCode(), country.id, false, System.currentTimeMillis())
        val adapter = fragment.translationAdapter
        adapter.items.add(translation)
        adapter.notifyDataSetChanged()
        fragment.favoriteViewModel.loadTranslation(translation, CallbackDispatcher(17))
        // This path advances through showItemAt with the activity, not through translateItem; a
        // result for position 0 leads to position 1.
        fragment.showItemAt(activity, position + 1)
    }
}
