/*
 * Runs one action on a conversation row, chosen by the integer code given at construction, and is
 * packaged as a no-argument function the adapter can hold and call later. Every code first turns
 * off the adapter's item animation. Depending on the code, it then copies text, reports a click,
 * stops speech playback, or toggles the row in the fragment's shared selection list before telling
 * the listener.
 */
package app.conversation.ui

import app.model2.ConversationModel
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment

internal class ConversationItemAction(
    private val adapter: ConversationAdapter,
    private val model: ConversationModel,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0, 6 -> {
                adapter.animateItems = false
                // Copies the model's toText with leading and trailing whitespace trimmed.
                adapter.listener.copyToClipboard(
                    model.toText.toString().trim()
                )
            }

            1, 7 -> {
                adapter.animateItems = false
                adapter.listener.onConversationClick(model)
            }

            2, 3, 8, 9 -> {
                // these actions only reset the animation flag
                adapter.animateItems = false
            }

            4, 10 -> {
                adapter.animateItems = false
                val host = adapter.fragment
                // Acts only while speech is playing: it stops speech, clears this row's speaking
                // flag and redraws the whole list. Otherwise the tap does nothing more.
                if (host.textToSpeech.isSpeaking()) {
                    host.textToSpeech.stop()
                    model.isSpeaking = false
                    adapter.notifyDataSetChanged()
                }
            }

            5 -> {
                adapter.animateItems = false
                val currentSelectedData: MutableList<*> = InputConversationFragment.selectedItems
                val selectedCount: Int = currentSelectedData.size
                // Toggling happens only once a selection exists. For example, with two items
                // selected and this model absent, the model becomes the third; if present, it is
                // removed. With nothing selected, the list stays empty.
                if (selectedCount > 0) {
                    if (!currentSelectedData.contains(model)) {
                        (currentSelectedData as MutableCollection<Any?>).add(model)
                    } else {
                        currentSelectedData.remove(model)
                    }

                    adapter.notifyDataSetChanged()
                }

                // Called even when the selection was empty and left unchanged.
                adapter.listener.onConversationSelected(model)
            }

            else -> {
                adapter.animateItems = false
                val currentSelectedData: MutableList<*> = InputConversationFragment.selectedItems
                val selectedCount: Int = currentSelectedData.size
                // Same toggle rule as above: an empty selection is never started here.
                if (selectedCount > 0) {
                    if (!currentSelectedData.contains(model)) {
                        (currentSelectedData as MutableCollection<Any?>).add(model)
                    } else {
                        currentSelectedData.remove(model)
                    }

                    adapter.notifyDataSetChanged()
                }

                adapter.listener.onConversationSelected(model)
            }
        }
    }
}
