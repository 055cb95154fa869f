/*
 * Puts one row's speaker animation into a visible, paused end state and then shows the "applied
 * translation" toast through the adapter's result fragment. It touches views, so it must run on
 * the main thread; LoadingStageCoroutine switches there before calling it.
 */
package app.translation.speech

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.torrovel.languagetranslate.R
import app.databinding.ItemLanguageBinding

class FinishLoadingCoroutine(val binding: ItemLanguageBinding, val rAdapter: TranslationResultAdapter) {
    suspend operator fun invoke() {
        (binding.inputLangSpeakerIv as LottieAnimationView).visibility = View.VISIBLE
        (binding.inputLangSpeakerIv as LottieAnimationView).pauseAnimation()
        (binding.inputLangSpeakerIv as LottieAnimationView).setProgress(100.0f)
        val resultFragment = with(rAdapter) {
            fragment
        }
        resultFragment.showToast(rAdapter.context.resources.getString(R.string.applied_translation))
    }
}
