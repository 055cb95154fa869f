/*
 * Handles a failed playback on the home screen. It hides the progress animation and restores the
 * speaker views for the stored error code, then clears the code and shows an error toast. Code 1
 * restores the input speaker views and code 2 the output ones; any other code restores nothing but
 * still clears the code and shows the toast.
 */
package app.home

import android.view.View.GONE
import android.view.View.VISIBLE
import com.torrovel.languagetranslate.ui.home.HomeFragment
import app.language3.LanguageConfig
import languages.LanguageListHelper

class HomeSpeakerErrorCoroutine(
    private val fragment: HomeFragment
) {

    suspend fun run() {
        fragment.hideProgressLottie()

        when (fragment.lastErrorCode) {
            1 -> {
                // The icon comes back only if the language supports sound; the playing indicator
                // is hidden either way.
                fragment.binding.inputLangSpeakerIvIcon.visibility =
                    if (LanguageListHelper.getInputLanguage(fragment, LanguageConfig.extendedLanguages).sound)
                        VISIBLE
                    else GONE
                fragment.binding.inputLangSpeakerIv.visibility = GONE
            }

            2 -> {
                fragment.binding.outputLangSpeakerIvIcon.visibility =
                    if (LanguageListHelper.getOutputLanguage(fragment, LanguageConfig.extendedLanguages).sound)
                        VISIBLE
                    else GONE

                fragment.binding.outputLangSpeakerIv.visibility = GONE
            }
        }

        fragment.lastErrorCode = 0
        fragment.showToast("Error while playing")
    }
}
