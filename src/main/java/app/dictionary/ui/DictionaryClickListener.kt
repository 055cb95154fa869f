/*
 * Handles clicks on the dictionary screen, with the action picked by the index given at
 * construction. Indexes 0 and 1 both play the phonetics audio whose address is stored as the
 * clicked view's tag, and they hide that view if playback throws. Any other index resets the view
 * model. If the activity then reports being online, it starts an English lookup of the trimmed
 * input text and hides the keyboard. Otherwise it shows a short no-connection toast.
 */
package app.dictionary.ui

import android.view.View
import android.widget.Toast
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryFragment
import network.isOnline

class DictionaryClickListener(
    val fm: DictionaryFragment,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                try {

                    // A view with no tag does nothing, and the tag is turned into the audio
                    // address with toString.
                    if (view.tag != null) {
                        val audioUrl = view.tag.toString()
                        fm.playPhoneticsAudio(audioUrl)
                    }
                } catch (ex: Exception) {
                    // A view whose audio fails is set to GONE, so it takes no layout space and
                    // cannot be clicked again.
                    view.visibility = View.GONE
                }
            }

            1 -> {

                try {

                    if (view.tag != null) {
                        val audioUrl = view.tag.toString()
                        fm.playPhoneticsAudio(audioUrl)
                    }
                } catch (ex: Exception) {
                    view.visibility = View.GONE
                }
            }

            else -> {
                // The reset is requested before the online check, so the earlier result and error
                // are cleared even when offline.
                fm.dictionaryViewModel.refreshData()

                // A null activity counts as offline, because only a true result takes the lookup
                // path.
                if (fm.activity?.isOnline() == true) {
                    try {
                        // Example: the input "  apple " is trimmed to "apple" and looked up with
                        // language "en".
                        fm.dictionaryViewModel.methodWordDictionary(fm.binding22!!.wordsInput.text.toString().trim(), "en")

                       }
                    catch (ex: Exception) {
                        val messege = ex.message.toString()
                    }

                    // Focus is cleared whether or not the lookup call threw.
                    fm.binding22!!.wordsInput.clearFocus()

                    fm.apply {
                        activity?.let { activity ->
                            hideKeyboardForView(
                                binding22!!.wordsInput,
                                activity
                            )
                        }
                    }
                } else {

                    Toast.makeText(fm.requireContext(), "No internet connection", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

}
