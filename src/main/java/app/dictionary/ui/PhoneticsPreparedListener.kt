/*
 * Starts the fragment's phonetics MediaPlayer once it has finished preparing. It picks
 * DictionaryFragment for index 0 and NewDictionaryFragment for any other index, and a fragment of
 * the other type makes the cast throw ClassCastException.
 */
package app.dictionary.ui

import android.media.MediaPlayer
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.newUI.dictionary.NewDictionaryFragment
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryFragment

class PhoneticsPreparedListener(
    val fm: TranslationFragment,
    val index: Int
) : MediaPlayer.OnPreparedListener {
    /**
     * MediaPlayer may only start after prepare completes, which is why starting waits for this
     * callback.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        when (index) {
            0 -> {
                (fm as DictionaryFragment).phoneticsAudioPlayer.start()
            }

            else -> {
                (fm as NewDictionaryFragment).phoneticsAudioPlayer.start()
            }
        }
    }
}
