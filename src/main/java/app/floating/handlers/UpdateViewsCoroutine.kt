/*
 * Refreshes the floating widget's loading and speaker views on the main thread, and plays a
 * speaker animation chosen by heightOffset.
 */
package app.floating.handlers

import android.view.View
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FloatingWidgetActivity.updateViews() {
    // Callers may run on any dispatcher, because the view changes are done on the main thread
    // here.
    withContext(Dispatchers.Main) {
        binding.inputLoadingView.visibility = View.INVISIBLE
        binding.speakerInputTextIv.visibility =
            if (LanguageConfig.supportedLanguages[prefs.inputIndex].sound) View.VISIBLE
            else View.GONE
        // Output controls change only while the output text is visible.
        if (binding.outputLanguageText.visibility == View.VISIBLE) {
            binding.outputLoadingView.visibility = View.INVISIBLE
            if (binding.speakerOutputTextIv.visibility != View.VISIBLE) {
                binding.speakerOutputTextIv.visibility = View.VISIBLE
            }
        }
        // 1 plays the input speaker animation, 2 the output one, and any other value neither.
        if (heightOffset == 1) {
            binding.speakerInputTextIv.cancelAnimation()
            binding.speakerInputTextIv.playAnimation()
        } else if (heightOffset == 2) {
            binding.speakerOutputTextIv.cancelAnimation()
            binding.speakerOutputTextIv.playAnimation()
        }
    }
}
