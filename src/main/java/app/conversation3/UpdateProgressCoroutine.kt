/*
 * Resets the conversation screen's speaker area. It hides both progress animations and shows each
 * speaker icon only if its language has sound. It then restarts the speaker animation on the side
 * that retryCount names.
 */
package app.conversation3

import android.view.View

import app.model2.CountryModel
import app.language3.LanguageConfig
import app.ui.getConversationAtPosition

import com.torrovel.languagetranslate.ui.conversation.ConversationFragment

class UpdateProgressCoroutine(private val fragment: ConversationFragment) {
    suspend fun run() {
        val firstProgress = fragment.binding.progressLottie1
        firstProgress.visibility = View.INVISIBLE
        val inputSpeaker = fragment.binding.inputLangSpeakerIv
        val languages = LanguageConfig.extendedLanguages
        // 0 is View.VISIBLE and 8 is View.GONE, so an input language without sound removes its
        // icon from the layout.
        var visibility = if ((getConversationAtPosition(fragment, languages) as CountryModel).sound) 0 else 8
        inputSpeaker.visibility = visibility
        val secondProgress = fragment.binding.progressLottie2
        secondProgress.visibility = View.INVISIBLE
        val outputSpeaker = fragment.binding.outputLangSpeakerIv
        // The output side uses the language at preferences.selectedIndex, and an index outside
        // extendedLanguages throws.
        visibility = if ((languages[fragment.preferences.selectedIndex] as CountryModel).sound) 0 else 8
        outputSpeaker.visibility = visibility
        // A value of 1 restarts the input animation and 2 the output one; any other value leaves
        // both untouched.
        val activeSide = fragment.retryCount
        if (activeSide == 1) {
            // Cancelling first makes playback restart from the beginning rather than continue.
            fragment.binding.inputLangSpeakerIv.cancelAnimation()
            fragment.binding.inputLangSpeakerIv.playAnimation()
            return
        }
        if (activeSide == 2) {
            fragment.binding.outputLangSpeakerIv.cancelAnimation()
            fragment.binding.outputLangSpeakerIv.playAnimation()
        }
    }
}
