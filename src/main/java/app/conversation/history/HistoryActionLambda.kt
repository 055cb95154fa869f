/*
 * Runs the back and share actions of the conversation history screen as no-argument callbacks, and
 * the constructor overload that is called sets the mode. Both actions use the selection flag and
 * the selected-item list held statically on ConversationHistoryFragment, and both hide the
 * select-all, share-all and remove-all buttons through the binding. Back cancels an active
 * selection, or otherwise navigates up and sets MainActivity's overlay flag. Share turns the
 * selected conversations into text, passes it to the fragment's shareText and then clears the
 * selection.
 */
package app.conversation.history

import android.view.View
import androidx.navigation.fragment.findNavController
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.conversation_history.ConversationHistoryFragment
import app.language3.LanguageConfig
import app.databinding.FragmentConversationHistoryBinding
import app.model2.ConversationModel

// Back and share actions of the conversation history screen
class HistoryActionLambda private constructor(
    private val mode: Int,
    private val binding: FragmentConversationHistoryBinding,
    private val fragment: ConversationHistoryFragment
) : () -> Unit {

    // Back action: mode 0
    constructor(binding: FragmentConversationHistoryBinding, fragment: ConversationHistoryFragment) : this(
        mode = 0,
        binding = binding,
        fragment = fragment
    )

    // Share action: mode 1
    constructor(fragment: ConversationHistoryFragment, binding: FragmentConversationHistoryBinding) : this(
        mode = 1,
        binding = binding,
        fragment = fragment
    )

    /**
     * Inside with(fragment), a bare binding would resolve to the fragment's own binding, so this
     * class's binding is qualified with this@HistoryActionLambda.
     */
    override fun invoke() {
        with(fragment) {
            when (mode) {
                // Cancel the selection, or leave the screen when no selection is active
                0 -> {
                    if (ConversationHistoryFragment.selectionActive) {
                        ConversationHistoryFragment.selectionActive = false
                        // The selection state is reset before the adapter refresh, so the rows are
                        // rebound with nothing selected.
                        ConversationHistoryFragment.selectedItems.clear()
                        this@HistoryActionLambda.binding.selectAllBtn.setVisibility(View.INVISIBLE)
                        this@HistoryActionLambda.binding.shareAllBtn.setVisibility(View.INVISIBLE)
                        this@HistoryActionLambda.binding.removeAllBtn.setVisibility(View.INVISIBLE)
                        // The safe call skips the refresh when the fragment has no adapter yet.
                        adapter?.notifyDataSetChanged()
                    } else {
                        findNavController().navigateUp()
                        MainActivity.overlayRequested = true
                    }
                    Unit
                }

                // Share Logic
                1 -> {
                    val selectedItems = ConversationHistoryFragment.selectedItems
                    selectedItems.reversed()
                    // Each conversation becomes two lines, source first and then target. Each line
                    // is prefixed with its language name, looked up by id in extendedLanguages, or
                    // with an empty name when the id is not found. For names A and B with texts x
                    // and y this gives "A: x\nB: y\n\n", and trim removes the final blank line.
                    val shareText = selectedItems.filterIsInstance<ConversationModel>()
                        .fold(StringBuilder()) { acc, item ->
                            val fromName = LanguageConfig.extendedLanguages
                                .find { it.id == item.inputLang }?.name.orEmpty()
                            val toName = LanguageConfig.extendedLanguages
                                .find { it.id == item.outputLang }?.name.orEmpty()
                            acc.append("$fromName: ${item.fromText}\n")
                                .append("$toName: ${item.toText}\n\n")
                        }
                        .toString()
                        .trim()

                    fragment.shareText(shareText)
                    ConversationHistoryFragment.selectionActive = false
                    selectedItems.clear()
                    adapter.notifyDataSetChanged()
                    // The list was cleared just above, so the bulk-action buttons are hidden here.
                    if (selectedItems.size == 0) {
                        this@HistoryActionLambda.binding.selectAllBtn.setVisibility(View.INVISIBLE)
                        this@HistoryActionLambda.binding.shareAllBtn.setVisibility(View.INVISIBLE)
                        this@HistoryActionLambda.binding.removeAllBtn.setVisibility(View.INVISIBLE)
                    }
                }
            }
        }
    }
}
