package app.home

import android.view.View.GONE
import android.view.View.VISIBLE
import com.torrovel.languagetranslate.ui.home.HomeFragment

class HomeSpeakerUpdateCoroutine(
    private val fragment: HomeFragment
) {

    suspend fun run() {
        // Skips view access when the fragment is not attached, since binding views may be gone;
        // lastErrorCode then stays uncleared.
        if (fragment.isAdded && !fragment.isDetached) {
            // Code 1 restores the input speaker, code 2 the output speaker; the icon shows only
            // when the language supports sound, and the animation is hidden.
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
            // Cleared so a later call does not touch the same speaker again.
            fragment.lastErrorCode = 0
        }
    }
}
