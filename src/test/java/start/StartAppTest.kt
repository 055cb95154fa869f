/*
 * Checks, under Robolectric, the first screen of the activity returned by
 * AppRobot.openMainScreen(): the navigation destination is mainFragment, the bottom bar has four
 * tabs with home selected, MainFragment's container shows a NewHomeFragment, and the user is not
 * premium. AppRobot.screenshot runs only once every assertion has passed.
 */
package start

import app.prefs.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.main.MainFragment
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class StartAppTest {
    @Test
    fun launcherOpensSplashThenMainScreenWithHomeTabUnpaid() {
        val activity = AppRobot.openMainScreen().get()
        assertEquals(R.id.mainFragment, AppRobot.destination(activity))
        val tabs = activity.findViewById<BottomNavigationView>(R.id.homeBottomNavigation)!!
        assertEquals(4, tabs.menu.size())
        assertEquals(R.id.home, tabs.selectedItemId)
        // The cast throws if the primary navigation fragment is null or of another type, so the
        // test fails here.
        val main = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as MainFragment
        val home = main.childFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(home is NewHomeFragment && home.requireView().isShown)
        assertFalse(AppPreferences(activity).isPremiumUser())
        AppRobot.screenshot(activity, "screenshot-start")
    }
}
