/*
 * Applies one choice from the rate-emotions picker. It shows the emotion label on binding, stores
 * a 1-based selection index on the fragment, writes the matching text and icon highlight to
 * altBinding, and fades one emoji on binding.
 */
package app.settings

import com.torrovel.languagetranslate.R
import android.view.View
import app.databinding.RateEmotionsBinding
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.settings.SettingsFragment

/**
 * emotion picks a branch: 0 to 3 set selectedIndex to emotion + 1, and any other value, negatives
 * included, takes the last branch with index 5. For example, emotion 2 gives selectedIndex 3 and
 * highlights icon 3.
 */
class EmotionAction(
    val binding: RateEmotionsBinding,
    val fragment: SettingsFragment,
    val altBinding: RateEmotionsBinding,
    val activity: MainActivity,
    val emotion: Int
) : () -> Unit {

    override fun invoke() {
        // Visibility and the fade apply to binding, while text and highlight go to altBinding;
        // these touch the same views only when the caller passes one binding for both.
        when (emotion) {
            0 -> {
                binding.tvEmotions.visibility = View.VISIBLE
                fragment.selectedIndex = 1
                val emotionText: String = activity.getString(R.string.calm)
                SettingsFragment.setEmotionsText(altBinding, emotionText)
                SettingsFragment.playFadeAnimation(activity, binding.angryEmoji)
                fragment.highlightSelectedIcon(altBinding, index = 1)
            }
            1 -> {
                binding.tvEmotions.visibility = View.VISIBLE
                fragment.selectedIndex = 2
                val emotionText: String = activity.getString(R.string.normal)
                SettingsFragment.setEmotionsText(altBinding, emotionText)
                SettingsFragment.playFadeAnimation(activity, binding.sadEmoji)
                fragment.highlightSelectedIcon(altBinding, index = 2)
            }
            2 -> {
                binding.tvEmotions.visibility = View.VISIBLE
                fragment.selectedIndex = 3
                val emotionText: String = activity.getString(R.string.sad)
                SettingsFragment.setEmotionsText(altBinding, emotionText)
                SettingsFragment.playFadeAnimation(activity, binding.notbadEmoji)
                fragment.highlightSelectedIcon(altBinding, index = 3)
            }
            3 -> {
                binding.tvEmotions.visibility = View.VISIBLE
                fragment.selectedIndex = 4
                val emotionText: String = activity.getString(R.string.happy)
                SettingsFragment.setEmotionsText(altBinding, emotionText)
                SettingsFragment.playFadeAnimation(activity, binding.happyEmoji)
                fragment.highlightSelectedIcon(altBinding, index = 4)
            }
            else -> {
                binding.tvEmotions.visibility = View.VISIBLE
                // Only this branch shows and starts rateUsAnimation; the other branches leave its
                // visibility as it was.
                binding.rateUsAnimation.apply {
                    visibility = View.VISIBLE
                    playAnimation()
                }
                fragment.selectedIndex = 5
                val emotionText: String = activity.getString(R.string.angry)
                SettingsFragment.setEmotionsText(altBinding, emotionText)
                SettingsFragment.playFadeAnimation(activity, binding.loveEmoji)
                fragment.highlightSelectedIcon(altBinding, index = 5)
            }
        }
    }
}
