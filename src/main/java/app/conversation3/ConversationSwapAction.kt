/*
 * Handles the conversation screen's language bar and side buttons. It swaps the language pair,
 * starts speech recognition for one side after checking the microphone permission, or reads the
 * input panel aloud.
 */
package app.conversation3

import androidx.fragment.app.FragmentActivity
import app.databinding.SpeechScreenBinding
import app.floating.handlers.AppUtils
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment

/**
 * Kind 0 swaps the two languages, 1 and 2 listen on the left or right side, 3 reads the left
 * panel aloud; the argument order of the secondary constructors picks 0 and 3.
 */
class ConversationSwapAction(
    private val binding: SpeechScreenBinding,
    private val activity: FragmentActivity,
    private val fragment: ConversationFragment,
    private val kind: Int,
) : () -> Unit {
    /**
     * With the same three types, putting the fragment first selects kind 0, the language swap.
     */
    constructor(fragment: ConversationFragment, binding: SpeechScreenBinding, activity: FragmentActivity) : this(binding, activity, fragment, 0)
    /**
     * Putting the binding first and then the fragment selects kind 3, which reads the left panel
     * aloud.
     */
    constructor(binding: SpeechScreenBinding, fragment: ConversationFragment, activity: FragmentActivity) : this(binding, activity, fragment, 3)

    override fun invoke() {
        when (kind) {
            0 -> {
                // The source is saved before the input is overwritten. For example, with source 2
                // and target 5, input becomes 5 and output becomes 2; without the saved value,
                // both would end as 5.
                val source = fragment.languageViewModel.sourcePosition()
                fragment.languageViewModel.setInputLanguage(fragment.languageViewModel.targetPosition())
                fragment.languageViewModel.setOutputLanguage(source)
                // The names are looked up after the swap, so each one fills two labels with the
                // new pair.
                val from = AppUtils.getConversationAtPosition(fragment, AppUtils.languages).name
                val to = AppUtils.getConversationAtGroup(fragment, AppUtils.languages).name
                binding.fromLanguageNameTv.text = from
                binding.inputLanguageNameTv.text = from
                binding.toLanguageNameTv.text = to
                binding.outputLanguageNameTv.text = to
                fragment.reInitialize()
            }
            1, 2 -> {
                // Kind 1 sets isLeft to true and kind 2 sets it to false, before recognition or
                // the permission request starts.
                fragment.isLeft = kind == 1
                // Without the record-audio permission, recognition does not start here; the
                // permission is requested with code 1001 instead.
                if (fragment.hasRecordAudioPermission()) fragment.startSpeechRecognition()
                else fragment.requestPermissions(fragment.recordAudioPermission, 1001)
            }
            else -> {
                val text = binding.inputTextTv.text.toString().trim()
                // An empty input panel after trimming is not spoken.
                if (text.isNotEmpty()) fragment.speak(text, AppUtils.getConversationAtPosition(fragment, AppUtils.languages).id)
            }
        }
    }
}
