/*
 * Runs one of several dictionary-screen actions as a no-argument callback, chosen by the index
 * fixed at construction. Index 0 requests RECORD_AUDIO and passes a SpeechRecognitionLauncher
 * built with index 2. Index 1 navigates to the translation destination and may reset the view
 * model. Index 2 collapses the word input back to an idle state. Any other index pops the back
 * stack and sets MainActivity.overlayRequested. Branches 1 and 2 dereference binding22 with !!, so
 * the fragment's view must exist when they run.
 */
package app.dictionary.ui

import android.Manifest
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import N7.v0_2
import ui.speech.SpeechRecognitionLauncher
import utils.navController

class DictionaryActionRunner(val fm: DictionaryFragment, val index: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {

                // Only RECORD_AUDIO is in the permission array, and the launcher goes in the last
                // argument.
                v0_2.j(
                    fm.context,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    null,
                    SpeechRecognitionLauncher(fm, 2)
                )

            }

            1 -> {
                // Navigation runs before the input check, so the reset below happens while the
                // screen is already moving to nav_translation.
                fm.navController().navigate(R.id.nav_translation, null, null)

                // The view model is reset only when the input is null or empty; a non-empty query
                // is left untouched.
                if (fm.binding22!!.wordsInput.text.isNullOrEmpty()) {
                    fm.dictionaryViewModel.refreshData()
                    fm.binding22!!.wordsInput.text.clear()

                }


            }

            2 -> {
                fm.binding22!!.wordsInput.clearFocus()
                fm.binding22!!.wordDetailsContainer.isVisible = false

                fm.apply {
                    // The keyboard is hidden only while the fragment has an activity; when
                    // detached, this step is skipped.
                    activity?.let { activity ->
                        hideKeyboardForView(binding22!!.wordsInput, activity)
                    }
                }


                val layoutParams = fm.binding22!!.wordsInput.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                fm.binding22!!.wordsInput.layoutParams = layoutParams

                // The delayed block uses the binding taken here, not a later one
                val binding = fm.binding22!!
                fm.binding22!!.wordsInput.text.clear()
                // The mic icon comes back after 500 ms. The coroutine runs on the fragment's
                // lifecycleScope, so it is cancelled with that lifecycle.
                fm.lifecycleScope.launch {
                    delay(500)
                    binding.micInputTextIv.isVisible = true
                }

                // The search and close buttons are hidden at once, while the mic icon waits for
                // the delay.
                binding.searchAndCloseButtons.isVisible = false

                // The same LayoutParams object now gets a fixed _140sdp height and is reassigned,
                // so the earlier WRAP_CONTENT height does not last past this method.
                layoutParams.height = fm.resources.getDimensionPixelSize(R.dimen._140sdp)
                fm.binding22!!.wordsInput.layoutParams = layoutParams


            }

            else -> {
                // Every index outside 0 to 2 lands here, negative ones included.
                fm.navController().popBackStack()
                MainActivity.overlayRequested = true
            }
        }
    }
}
