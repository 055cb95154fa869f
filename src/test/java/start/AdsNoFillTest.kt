/*
 * Checks the app when no ad ever fills. Moving the bottom tabs to conversation and then to more
 * must still swap the child fragment in the main screen's container. On the exit screen, reached
 * by back from home, both ad containers must stay gone and the ad frame must hold no view.
 */
package start

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.exit.ExitFragment
import com.torrovel.languagetranslate.newUI.main.MainFragment
import com.torrovel.languagetranslate.newUI.mainConversation.MainConversationFragment
import com.torrovel.languagetranslate.newUI.more.NewMoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** No ad ever fills here: the steps that ask for one go on, and a slot whose load failed stays hidden. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class AdsNoFillTest {
    @Test
    fun tabsBehindTheInterstitialStepOpenWithNoAd() {
        val activity = AppRobot.openMainScreen().get()
        val main = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as MainFragment
        val tabs = activity.findViewById<BottomNavigationView>(R.id.homeBottomNavigation)!!
        // Idling after each tab click lets the fragment transaction commit before the container is
        // checked.
        tabs.findViewById<View>(R.id.conversation)!!.performClick()
        AppRobot.idle(700)
        assertTrue(main.childFragmentManager.findFragmentById(R.id.fragmentContainer) is MainConversationFragment)
        tabs.findViewById<View>(R.id.more)!!.performClick()
        AppRobot.idle(700)
        assertTrue(main.childFragmentManager.findFragmentById(R.id.fragmentContainer) is NewMoreFragment)
    }

    @Test
    fun exitScreenBannerSlotIsHiddenAfterItsLoadFails() {
        val activity = AppRobot.openMainScreen().get()
        // Back on the main screen opens the exit screen.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRobot.idle(700)
        val exit = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as ExitFragment
        val binding = exit.binding!!
        assertEquals(View.GONE, binding.bannerAdContainer.visibility)
        assertEquals(View.GONE, binding.adContainer.root.visibility)
        // The failed load added no view to the frame.
        assertEquals(0, binding.bannerAdContainer.adFrame.childCount)
    }
}
