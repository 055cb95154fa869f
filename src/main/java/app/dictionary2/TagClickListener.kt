/*
 * Plays audio through the fragment's playPhoneticsAudio, using the address kept in the clicked
 * view's tag; both command values run identical code.
 */
package app.dictionary2

import android.view.View
import com.torrovel.languagetranslate.newUI.dictionary.NewDictionaryFragment

class TagClickListener(
    private val fragment: NewDictionaryFragment,
    private val command: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (command) {
            0 -> {
                try {
                    val phoneticUrl = view.tag
                    // A view with no tag is ignored. If conversion or playback throws, the view is
                    // set to GONE, which removes it from layout so it can't be tapped again.
                    if (phoneticUrl != null) {
                        val audioUrl = phoneticUrl.toString()
                        fragment.playPhoneticsAudio(audioUrl)
                    }
                } catch (_: Exception) {
                    view.visibility = View.GONE
                }
            }
            else -> {
                try {
                    val phoneticUrl = view.tag
                    if (phoneticUrl != null) {
                        val audioUrl = phoneticUrl.toString()
                        fragment.playPhoneticsAudio(audioUrl)
                    }
                } catch (_: Exception) {
                    view.visibility = View.GONE
                }
            }
        }
    }


}
