/*
 * Switches to the main dispatcher to run HighlightSourceText, because it sets a TextView's text,
 * and suspends until the highlight is applied.
 */
package app.ui.results

import app.databinding.ResultItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HighlightLauncher(
    private val adapter: TextHelper,
    private val viewHolder: ResultViewHolder,
    private val binding: ResultItemBinding
) {

    suspend fun launch() {
        withContext(Dispatchers.Main) {
            HighlightSourceText(adapter, viewHolder, binding).highlight()
        }
    }
}
