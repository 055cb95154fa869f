/*
 * Drives the tap-to-translate permission flow from the home screen. The first home tile's quick
 * dialog has a toggle that leads to the permissions screen, and that screen's overlay button must
 * ask the system for this package's overlay permission. The test then grants only the overlay in
 * the shadow settings and pauses and resumes the activity. The screen must then stay, mark the
 * overlay as checked and accessibility as unchecked, and start no service. Back then returns to
 * the main screen.
 */
package app.settings

import android.provider.Settings
import android.view.View
import android.widget.ImageView
import com.torrovel.languagetranslate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import start.AppRobot

/** The permission screen of tap-to-translate follows the answers: with one of two granted it stays and marks them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PermissionsJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads the resource id the shown drawable was created from, so a mark is compared as
     * R.drawable ids rather than as pixels.
     */
    private fun mark(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun overlayAloneGrantedIsMarkedButTheScreenWaitsForAccessibility() {
        val main = AppRobot.openMainScreen()
        val activity = main.get()
        val home = AppRobot.home(activity)
        AppRobot.tapHomeTile(activity, 0)
        home.quickDialog!!.findViewById<View>(R.id.toggle)!!.performClick()
        AppRobot.idle(700)
        assertEquals(R.id.newPermissionsFragment, AppRobot.destination(activity))
        assertEquals(R.drawable.ic_uncheck, mark(activity.findViewById<ImageView>(R.id.permission_display_warning)!!))

        AppRobot.click(activity, R.id.btnDrawOverlay)
        val ask = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.action)
        assertEquals("package:${app.packageName}", ask.dataString)

        ShadowSettings.setCanDrawOverlays(true)
        // Pause then resume is what the app sees on return from the settings screen; the
        // assertions below show that the marks are read again at that point.
        main.pause().resume()
        AppRobot.idle(700)
        assertEquals(R.id.newPermissionsFragment, AppRobot.destination(activity))
        assertEquals(R.drawable.ic_check, mark(activity.findViewById<ImageView>(R.id.permission_display_warning)!!))
        assertEquals(R.drawable.ic_uncheck, mark(activity.findViewById<ImageView>(R.id.premium_accessibility_warning)!!))
        // No service has been started while the accessibility mark is still unchecked.
        assertNull(shadowOf(app).nextStartedService)

        AppRobot.click(activity, R.id.btnBack)
        assertEquals(R.id.mainFragment, AppRobot.destination(activity))
    }
}
