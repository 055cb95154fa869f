package cropocr

import androidx.fragment.app.FragmentActivity
import app.ads.RewardedAdLoader
import com.torrovel.languagetranslate.ui.crop_ocr.CropOcrFragment

/** 1 crops and translates at once; 0 first asks for the rewarded ad, then crops. */
class CropOcrActivityAction(private val fragment: CropOcrFragment, private val activity: FragmentActivity, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            // Cropping runs only if the rewarded ad loader calls this callback.
            0 -> RewardedAdLoader.loadRewardedAd(activity) { fragment.showLoadingAndCrop(activity) }
            else -> fragment.showLoadingAndCrop(activity)
        }
    }
}
