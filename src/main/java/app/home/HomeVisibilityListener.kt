/*
 * Adjusts the home layout as the soft keyboard appears and disappears. Showing the keyboard hides
 * the bottom layout, favourite icon, header, book and dictionary views and sets
 * fragment.isVoiceBusy, a flag HomeInputFocusListener also reads. Hiding the keyboard restores the
 * full layout when the input is empty and a compact one otherwise. The flag pairs the two events:
 * only a hide that follows a show clears it and may start fetchTryRefresh on the IO dispatcher.
 */
package app.home

import androidx.lifecycle.lifecycleScope
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.home.HomeFragment
import extensions.hide
import extensions.show
import keyboard.KeyboardCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class HomeVisibilityListener(private val fragment: HomeFragment, private val activity: MainActivity) :
    KeyboardCallback {
    override fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            // The check comes before binding!!, so events arriving after the fragment is detached
            // change nothing.
            if (!fragment.isAdded) return
            fragment.isVoiceBusy = true
            fragment.binding!!.apply {
                homeBottomLayout.hide()
                favIv.hide()
                tapToTranslateHeader.hide()
                book.hide()
                dictionaryText.hide()
                dictionary.hide()
                if (LanguageConfig.showRewarded) {
                    moreCardsGroup.show()
                }
            }
        } else {
            if (!fragment.isAdded) return
            fragment.binding!!.apply {
                moreCardsGroup.hide()
                // With nativeAdMode 1 the native ad container is shown whenever the keyboard
                // closes, whatever the input holds.
                if (fragment.nativeAdMode == 1) {
                    nativeAdContainer.show()
                }
                if (inputTextEt.text.length == 0) {
                    moreCardsGroup.hide()
                    if (fragment.nativeAdMode == 1) {
                        nativeAdContainer.show()
                    }
                    homeBottomLayout.show()
                    tapToTranslateHeader.show()
                    fragment.playEntryAnimations(activity)
                    book.show()
                    dictionaryText.show()
                    dictionary.show()
                } else {
                    homeBottomLayout.hide()
                    if (LanguageConfig.showRewarded) {
                        moreCardsGroup.show()
                    }
                    tapToTranslateHeader.hide()
                    book.hide()
                    dictionaryText.hide()
                    dictionary.hide()
                }
                favIv.isEnabled = true
                favIv.show()

                // Refresh when the text differs from the last stored input
                if (fragment.isVoiceBusy) {
                    fragment.isVoiceBusy = false

                    if (inputTextEt.text.length > 0) {
                        if (targetText.text.length > 0) {
                            // The target text is trimmed and lowercased both for this comparison
                            // and when stored, so "Hola " becomes "hola", and a later close with
                            // unchanged text starts no refresh.
                            if (fragment.stateViewModel.inputText != targetText.text.trim().toString()
                                    .lowercase(Locale.ROOT)
                            ) {
                                favIv.show()
                                fragment.stateViewModel.inputText = targetText.text.toString().trim()
                                    .toString()
                                    .lowercase(Locale.ROOT)
                                // The current time in milliseconds is passed as the id of this
                                // refresh.
                                val id = System.currentTimeMillis()
                                fragment.lifecycleScope.launch(Dispatchers.IO) {
                                    fragment.fetchTryRefresh(activity, id)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
