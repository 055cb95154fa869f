package app.home

import android.view.View.GONE
import android.view.View.VISIBLE
import com.torrovel.languagetranslate.ui.home.HomeFragment

class HomeSpeakerErrorCoroutine(
    private val fragment: HomeFragment
) {

    suspend fun run() {
        // Unlike the update path, this runs without checking that the fragment is added.
        fragment.hideProgressLottie()

        // Code 1 restores the input speaker, code 2 the output speaker; other values change
        // nothing.
        when (fragment.lastErrorCode) {
            1 -> {
                fragment.binding24.inputLangSpeakerIvIcon.visibility =
                    if (findInputLanguage(fragment, extendedLanguages).sound)
                        VISIBLE
                    else GONE
                fragment.binding24.inputLangSpeakerIv.setLottieVisibility(GONE)
            }

            2 -> {
                fragment.binding24.outputLangSpeakerIvIcon.visibility =
                    if (findOutputLanguage(fragment, extendedLanguages).sound)
                        VISIBLE
                    else GONE

                fragment.binding24.outputLangSpeakerIv.setLottieVisibility(GONE)
            }
        }

        fragment.lastErrorCode = 0
        // The toast is shown for every code, including 0.
        fragment.showToast("Error while playing")
    }
}
