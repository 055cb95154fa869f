/*
 * Shows the could-not-recognize-image toast; the shown callers switch to the main dispatcher
 * before calling it.
 */
package app.prineria

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment

internal suspend fun showMessageCoroutine(fragment: NewCropOcrFragment, activity: FragmentActivity) {
    fragment.showToast(activity.resources.getString(R.string.could_not_recognize_image))
}
