package app.onboarding

import android.app.Dialog
import com.torrovel.languagetranslate.newUI.onBoardings.FeatureOnboardingFragment

/** "Explore the app" in the onboarding's leave dialog: closes the dialog and goes on into the app. */
class ExploreAppAction(private val dialog: Dialog, private val fragment: FeatureOnboardingFragment) : () -> Unit {
    /**
     * Dismisses first so the dialog isn't left showing over the next screen.
     */
    override fun invoke() {
        dialog.dismiss()
        fragment.navigateToNext()
    }
}
