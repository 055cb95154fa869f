/*
 * Resets the fragment's phonetics MediaPlayer once playback ends. It casts to DictionaryFragment
 * for index 0 and to NewDictionaryFragment for any other index. A fragment of the other type makes
 * the cast throw ClassCastException.
 */
package app.dictionary.ui

import android.media.MediaPlayer
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.newUI.dictionary.NewDictionaryFragment
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryFragment

class PhoneticsCompletionListener(
    val fm: TranslationFragment,
    val index: Int
) : MediaPlayer.OnCompletionListener {
    /**
     * The player argument is not used; the fragment's own player is reset.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        when (index) {
            0 -> {
                (fm as DictionaryFragment).phoneticsAudioPlayer.reset()
            }

            else -> {
                (fm as NewDictionaryFragment).phoneticsAudioPlayer.reset()
            }
        }
    }
}
