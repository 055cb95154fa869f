/*
 * Restores the speaker views for the pending error code, as the error handler does, but without
 * hiding the progress animation or showing a toast.
 */
package app.home

import android.view.View.GONE
import android.view.View.VISIBLE
import com.torrovel.languagetranslate.ui.home.HomeFragment
import app.language3.LanguageConfig
import languages.LanguageListHelper

class HomeSpeakerUpdateCoroutine(
    private val fragment: HomeFragment
) {

    suspend fun run() {
        // If the fragment is not added, or is detached, nothing changes and lastErrorCode keeps
        // its value for a later call.
        if (fragment.isAdded && !fragment.isDetached) {
            when (fragment.lastErrorCode) {
                1 -> {
                    fragment.binding.inputLangSpeakerIvIcon.visibility =
                        if (LanguageListHelper.getInputLanguage(fragment, LanguageConfig.extendedLanguages).sound)
                            VISIBLE
                        else GONE
                    fragment.binding.inputLangSpeakerIv.visibility = GONE
                }

                2 -> {
                    // For example, lastErrorCode 2 with a sound-capable output language shows the
                    // output icon, hides the output indicator, and then resets the code to 0.
                    fragment.binding.outputLangSpeakerIvIcon.visibility =
                        if (LanguageListHelper.getOutputLanguage(fragment, LanguageConfig.extendedLanguages).sound)
                            VISIBLE
                        else GONE
                    fragment.binding.outputLangSpeakerIv.visibility = GONE
                }
            }
            fragment.lastErrorCode = 0
        }
    }
}
