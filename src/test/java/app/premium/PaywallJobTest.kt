/*
 * Follows the premium screen opened from the more tab: both plans are shown, an offer dialog opens
 * over them and closes with its cross, the purchase button ends in the "something went wrong"
 * toast with the stored premium flag left off, and the plans screen's cross returns to the main
 * screen with the premium entry still visible.
 */
package app.premium

import android.view.View
import android.widget.TextView
import app.prefs.AppPreferences
import com.torrovel.languagetranslate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.AppRobot

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PaywallJobTest {
    @Test
    fun premiumFromMoreShowsPlansFindsNoStoreAndClosesBackToMore() {
        val activity = AppRobot.openMainScreen().get()
        AppRobot.click(activity, R.id.more)
        AppRobot.click(activity, R.id.btnPremium)
        assertEquals(R.id.brandUserPlanFragment, AppRobot.destination(activity))
        // isShown also requires every parent to be visible, so both plan views must really be on
        // screen.
        assertTrue(activity.findViewById<View>(R.id.annualPlan)!!.isShown)
        assertTrue(activity.findViewById<View>(R.id.monthlyPlan)!!.isShown)

        // The offer dialog opens over the plans; its cross closes it.
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(offer.isShowing)
        offer.findViewById<View>(R.id.crossBtn)!!.performClick()
        AppRobot.idle(700)
        assertFalse(offer.isShowing)

        AppRobot.click(activity, R.id.premiumButton)
        // A purchase attempt that cannot complete shows the generic error toast.
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        // The flag is read back from AppPreferences, so the failed purchase must not have stored
        // premium.
        assertFalse(AppPreferences(activity).isPremium())

        AppRobot.click(activity, R.id.crossBtn)
        assertEquals(R.id.mainFragment, AppRobot.destination(activity))
        // The premium entry is still offered, which matches the user not having become premium.
        assertTrue(activity.findViewById<View>(R.id.btnPremium)!!.isShown)
    }
}
