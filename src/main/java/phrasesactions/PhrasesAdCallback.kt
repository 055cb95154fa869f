package phrasesactions

import com.torrovel.languagetranslate.newUI.phrases.PhrasesFragment

/** Result of the phrases screen's native ad load: a failed load hides the ad slot. */
object PhrasesAdCallback : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        // A loaded ad needs nothing here, and a null instance means there is no screen to update.
        if (!loaded) PhrasesFragment.instance?.onNativeAdFailed()
    }
}
