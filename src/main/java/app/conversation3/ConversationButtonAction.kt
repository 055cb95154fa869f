/*
 * Reads both panels of the conversation screen and runs the copy, share, favourite, clear or speak
 * action that the kind picks.
 */
package app.conversation3

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.databinding.SpeechScreenBinding
import app.floating.handlers.AppUtils
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import kotlinx.coroutines.launch

/**
 * The panel buttons of the old conversation screen: 0 copies the right panel, 1 shares both, 2
 * saves the pair as a favourite, 3 clears both, 4 reads the right panel aloud, 5 copies the left.
 */
class ConversationButtonAction(
    private val binding: SpeechScreenBinding,
    private val fragment: ConversationFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Both texts are trimmed first, so a panel holding only whitespace counts as empty, and
        // every text-dependent branch skips it.
        val input = binding.inputTextTv.text.toString().trim()
        val output = binding.outputTextTv.text.toString().trim()
        // Kind 4, and any kind not matched here, falls to the last branch. That branch reads the
        // output panel aloud with the language id from AppUtils.getConversationAtGroup.
        when (kind) {
            0 -> if (output.isNotEmpty()) fragment.copyToClipboard(output)
            5 -> if (input.isNotEmpty()) fragment.copyToClipboard(input)
            // Sharing needs both panels filled. It sends them as two lines, input first, through a
            // chooser with no title.
            1 -> if (input.isNotEmpty() && output.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$input\n$output")
                fragment.startActivity(Intent.createChooser(intent, null))
            }
            2 -> if (input.isNotEmpty() && output.isNotEmpty()) {
                // The save runs in the fragment's lifecycle scope and is stamped with the current
                // time in milliseconds.
                fragment.lifecycleScope.launch { ConversationCoroutine(fragment, System.currentTimeMillis()).invoke() }
            }
            // Clearing checks no text. The fragment is reinitialized only after both panels are
            // emptied.
            3 -> {
                binding.inputTextTv.text = ""
                binding.outputTextTv.text = ""
                fragment.reInitialize()
            }
            else -> if (output.isNotEmpty()) fragment.speak(output, AppUtils.getConversationAtGroup(fragment, AppUtils.languages).id)
        }
    }
}
