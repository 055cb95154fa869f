/*
 * Like HighlightLauncher, but runs HighlightTranslatedText on the main dispatcher, so the error
 * toast follows the highlight.
 */
package app.ui.results

import app.databinding.ResultItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TranslationLauncher(
    private val adapter: TextHelper,
    private val viewHolder: ResultViewHolder,
    private val binding: ResultItemBinding
) {

    suspend fun launch() {
        withContext(Dispatchers.Main) {
            HighlightTranslatedText(adapter, viewHolder, binding).highlight()
        }
    }
}
