/*
 * Hides the home progress animation on the main thread, then shows and restarts the speaker
 * animation for the side picked by lastErrorCode: 1 for the input side, 2 for the output side. Any
 * other code only hides the progress.
 */
package app.home

import android.view.View
import com.torrovel.languagetranslate.ui.home.HomeFragment
import app.language3.LanguageConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import languages.LanguageListHelper

class SpeakerIconsLaunch(
    private val homeFragment: HomeFragment
) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            // Returning early when the fragment is not added or is detached means the binding!!
            // calls below are never reached in that state.
            if (!homeFragment.isAdded || homeFragment.isDetached) return@withContext

            homeFragment.hideProgressLottie()

            when (homeFragment.lastErrorCode) {
                1 -> {
                    val inputLang = LanguageListHelper.getInputLanguage(homeFragment, LanguageConfig.languageList)
                    // The icon is GONE when the language has no sound; the opposite side's icon is
                    // made INVISIBLE.
                    homeFragment.binding!!.inputLangSpeakerIv.visibility =
                        if (inputLang.sound) View.VISIBLE else View.GONE
                    homeFragment.binding!!.outputLangSpeakerIv.visibility = View.INVISIBLE
                    // Cancelling first makes playAnimation restart the animation.
                    homeFragment.binding!!.inputLangSpeakerIv.cancelAnimation()
                    homeFragment.binding!!.inputLangSpeakerIv.playAnimation()
                }

                2 -> {
                    val outputLang = LanguageListHelper.getOutputLanguage(homeFragment, LanguageConfig.languageList)
                    homeFragment.binding!!.outputLangSpeakerIv.visibility =
                        if (outputLang.sound) View.VISIBLE else View.GONE
                    homeFragment.binding!!.inputLangSpeakerIv.visibility = View.INVISIBLE
                    homeFragment.binding!!.outputLangSpeakerIv.cancelAnimation()
                    homeFragment.binding!!.outputLangSpeakerIv.playAnimation()
                }
            }
        }
    }
}
