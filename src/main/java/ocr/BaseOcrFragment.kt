package ocr

import app.ads.RewardedAdLoader
import app.speech2.TranslationFragment
import capture.decodeSpecialChars
import capture.encodeSpecialChars
import capture.shareTranslationText
import extensions.showMessage

/** Base of the crop-and-translate screen. */
abstract class BaseOcrFragment : TranslationFragment() {
    /** The crop frame's new size. */
    open fun onCropRectChanged(width: Int, height: Int) {}

    /** Goes back to take another picture. */
    open fun restartCapture() {}

    /** Screens without a banner slot only log that they were shown. */
    fun loadBannerAdvertisements(screenName: String) = logScreenView(screenName)

    /** Drops the rewarded ad kept for this screen, so it cannot call back into a closed screen. */
    fun stopAdCallbacks() {
        // This is one field for the whole app, so it clears whichever rewarded ad was last kept,
        // whatever screen loaded it.
        RewardedAdLoader.rewardedAd = null
    }

    /**
     * The event name is the screen name plus "_opened"; for example, "crop" gives "crop_opened".
     */
    fun logViewClicks(screenName: String) = logEvent(screenName + "_opened")

    /**
     * This pairs with formatTranslatedText: encodeSpecialChars runs here and decodeSpecialChars
     * runs there.
     */
    fun normalizeText(text: String): String = encodeSpecialChars(text)

    fun formatTranslatedText(text: String): String = decodeSpecialChars(text)

    fun shareTranslation(sourceText: String, translatedText: String, sourceLanguage: String, targetLanguage: String) =
        shareTranslationText(this, sourceText, translatedText, sourceLanguage, targetLanguage)

    fun showError(message: String) = showMessage(message)
}
