/*
 * Checks what the main screen offers once the splash is passed. Each home tile must reach its
 * screen, and the file tile's document picker must feed the chosen text into the translator. Back
 * must lead to the exit screen, which can return to the app or leave it. The feedback shortcut and
 * the camera extra must open their screens.
 */
package start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main screen's jobs from the start: the home tiles, back and the exit screen, the shortcut intents. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class HomeTabTest {
    @Test
    fun homeTilesOpenTheirScreens() {
        val activity = AppRobot.openMainScreen().get()
        // Tile 0 opens a dialog instead of a screen, so it is checked and dismissed first.
        AppRobot.tapHomeTile(activity, 0)
        val quick = AppRobot.home(activity).quickDialog!!
        assertTrue(quick.isShowing)
        quick.dismiss()
        // Tile 5 is left out of this map, because it starts the document picker rather than
        // navigating.
        mapOf(1 to R.id.newDictionaryFragment, 2 to R.id.multiLanguageFragment, 3 to R.id.phrasesFragment,
            4 to R.id.bookmarksFragment, 6 to R.id.newElvaNiaFragment).forEach { (tile, screen) ->
            AppRobot.tapHomeTile(activity, tile)
            // Entry names are compared instead of ids, so that a failure names the screens.
            assertEquals(activity.resources.getResourceEntryName(screen), activity.resources.getResourceEntryName(AppRobot.destination(activity)!!))
            // Popping back to the main screen before the next tap keeps every tap on the home
            // list.
            AppRobot.navController(activity).popBackStack()
            AppRobot.idle(700)
        }
    }

    @Test
    fun fileTileReadsThePickedTextIntoTheTranslator() {
        val activity = AppRobot.openMainScreen().get()
        AppRobot.tapHomeTile(activity, 5)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        assertEquals("text/*", picker.intent.type)
        val uri = Uri.parse("content://docs/notes.txt")
        // The shadow content resolver serves this text for the URI that the picker result carries.
        shadowOf(activity.contentResolver).registerInputStream(uri, "good morning".byteInputStream())
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppRobot.idle(700)
        assertEquals(R.id.inputTranslationFragment, AppRobot.destination(activity))
        assertEquals("good morning", activity.findViewById<EditText>(R.id.etInputText)!!.text.toString())
    }

    @Test
    fun backOnHomeOpensTheExitScreenWhoseChoicesReturnOrLeave() {
        val activity = AppRobot.openMainScreen().get()
        activity.onBackPressedDispatcher.onBackPressed()
        AppRobot.idle(700)
        assertEquals(R.id.exitFragment, AppRobot.destination(activity))
        // The cross returns to the main screen, and the second back below reopens the exit screen.
        AppRobot.click(activity, R.id.btnCross)
        assertEquals(R.id.mainFragment, AppRobot.destination(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        AppRobot.idle(700)
        // Exit finishes the activity.
        AppRobot.click(activity, R.id.btnExit)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun feedbackShortcutOpensFeedbackAndCameraExtraOpensTheTextTranslator() {
        // This activity is built without openMainScreen, so ML Kit's providers are installed by
        // hand.
        AppRobot.installProviders()
        // A launcher intent whose data is feedbackScreen reaches the feedback destination after
        // 700 ms of idling.
        val shortcut = Robolectric.buildActivity(MainActivity::class.java, AppRobot.launcherIntent().setData(Uri.parse("feedbackScreen"))).setup()
        AppRobot.idle(700)
        assertEquals(R.id.feedbackFragment, AppRobot.destination(shortcut.get()))
        // The first activity is torn down before openMainScreen builds a second one.
        shortcut.pause().stop().destroy()

        val controller = AppRobot.openMainScreen()
        // newIntent delivers to the running activity; the camera extra sends it to the text
        // translator.
        controller.newIntent(Intent().putExtra("camera", "camera"))
        AppRobot.idle(700)
        assertEquals(R.id.inputTranslationFragment, AppRobot.destination(controller.get()))
    }
}
