/*
 * Moves a language row's state refresh from the calling coroutine onto the main dispatcher, where
 * the step that changes the row's views runs.
 */
package app.languageselection

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LanguageItemBindLambda(
    private val adapter: LanguageSelectionAdapter,
    private val position: Int,
    private val itemRef: Ref.BooleanRef,
    private val holder: BindingViewHolder
) {
    suspend fun run() {
        // The item views are only touched on the main thread.
        withContext(Dispatchers.Main) {
            LanguageItemStateLambda(adapter, position, itemRef, holder).run()
        }
    }
}
