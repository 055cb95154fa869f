package a6

import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.newUI.premiumScreens.weekly.WeeklyPremiumFragment

/** The weekly paywall's plan switch: on shows the premium plan's texts, off the free ones. */
class SwitchChangeListener(
    private val activity: FragmentActivity,
    private val fragment: WeeklyPremiumFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Runs on every change of the checked state, including one made in code.
        if (isChecked) fragment.showPremiumActiveState(activity) else fragment.showPremiumInactiveState(activity)
    }
}
