/*
 * Robolectric tests that tap through the more tab's rows and the settings screen and check where
 * each tap leads, either a navigation destination or a started intent. name turns resource ids
 * into entry names so a wrong destination shows up as a readable name, and opens taps each item in
 * order, checks the destination and pops back, so the next item is tapped from the same screen.
 * The file-translation row gets a fake picked file, once readable and once failing. A separate
 * test covers the rate-us sheet's two outcomes.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import java.io.IOException
import java.io.InputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.AppRobot

/** The more tab's rows, the settings screen's items and its rate-us sheet, from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SettingsJobTest {
    /**
     * getResourceEntryName gives the id's name in the resources, and the !! fails if there is no
     * current destination.
     */
    private fun name(activity: MainActivity, id: Int?) = activity.resources.getResourceEntryName(id!!)

    private fun openSettings(): MainActivity {
        val activity = AppRobot.openMainScreen().get()
        AppRobot.click(activity, R.id.more)
        AppRobot.click(activity, R.id.btnSettings)
        assertEquals("newSettingsFragment", name(activity, AppRobot.destination(activity)))
        return activity
    }

    /**
     * mapOf keeps insertion order, so items are tapped in the order written. Each one pops back so
     * the next item is on screen.
     */
    private fun opens(activity: MainActivity, screens: Map<Int, Int>) = screens.forEach { (item, screen) ->
        AppRobot.click(activity, item)
        AppRobot.idle(1000)
        assertEquals(name(activity, screen), name(activity, AppRobot.destination(activity)))
        AppRobot.navController(activity).popBackStack()
        AppRobot.idle(700)
    }

    private fun tap(view: View) {
        view.performClick()
        AppRobot.idle(700)
    }

    @Test
    fun moreRowsAndSettingsItemsDoWhatTheirCodeSays() {
        val activity = AppRobot.openMainScreen().get()
        AppRobot.click(activity, R.id.more)
        opens(activity, mapOf(R.id.dictionaryLayout to R.id.newDictionaryFragment, R.id.multiLayout to R.id.multiLanguageFragment,
            R.id.phraseLayout to R.id.phrasesFragment, R.id.bookmarkLayout to R.id.bookmarksFragment,
            R.id.elvaNiaLayout to R.id.newElvaNiaFragment, R.id.historyLayout to R.id.mainHistoryFragment))
        AppRobot.click(activity, R.id.fileTranslationLayout)
        // The file row starts a picker for a result, asking only for text files.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals("text/*", picker.intent.type)
        val uri = Uri.parse("content://docs/more.txt")
        // The shadow content resolver returns this stream for the uri, so reading the picked file
        // gives "good night".
        shadowOf(activity.contentResolver).registerInputStream(uri, "good night".byteInputStream())
        // Delivers the picker's result as if a file had been chosen; the text should land in the
        // input-translation screen.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppRobot.idle(700)
        assertEquals(R.id.inputTranslationFragment, AppRobot.destination(activity))
        assertEquals("good night", activity.findViewById<EditText>(R.id.etInputText)!!.text.toString())
        AppRobot.navController(activity).popBackStack()
        AppRobot.idle(700)
        // a file that can't be read is reported and the tab stays
        AppRobot.click(activity, R.id.fileTranslationLayout)
        val unreadable = Uri.parse("content://docs/revoked.txt")
        // A stream whose every read throws IOException stands for a file that can no longer be
        // read.
        shadowOf(activity.contentResolver).registerInputStream(unreadable, object : InputStream() { override fun read(): Int = throw IOException("revoked") })
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(unreadable))
        AppRobot.idle(700)
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        // A failed read shows a toast and stays on the main fragment.
        assertEquals(R.id.mainFragment, AppRobot.destination(activity))

        AppRobot.click(activity, R.id.btnSettings)
        opens(activity, mapOf(R.id.display_language to R.id.newAppLanguagesFragment, R.id.offlinePackage to R.id.offlineLanguagesFragment,
            R.id.btnHistory to R.id.mainHistoryFragment, R.id.feedback to R.id.feedbackFragment))
        AppRobot.click(activity, R.id.shareApp)
        // The share tap starts a chooser, and the chooser's EXTRA_INTENT holds the share intent,
        // whose text is the store page built from the package name.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))
        AppRobot.click(activity, R.id.privacyPolicy)
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        // The settings back arrow returns to the main fragment.
        AppRobot.click(activity, R.id.back_arrow_settings)
        AppRobot.idle(1000)
        assertEquals(R.id.mainFragment, AppRobot.destination(activity))
        AppRobot.click(activity, R.id.btnSettings)
        AppRobot.click(activity, R.id.theme)
        val themes = ShadowDialog.getLatestDialog()
        tap(themes.findViewById<View>(R.id.darkThemeCheck)!!)
        // Choosing dark and confirming sets the app-wide default night mode to MODE_NIGHT_YES.
        tap(themes.findViewById<View>(R.id.okThemeDialogBtn)!!)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun rateUsAboveThreeOpensTheStoreAndAtMostThreeOpensFeedback() {
        val activity = openSettings()
        AppRobot.click(activity, R.id.rateUs)
        val sheet = ShadowDialog.getLatestDialog()
        // After the happy face, the rate button opens the store's market link for this package and
        // closes the sheet.
        tap(sheet.findViewById<View>(R.id.happyEmoji)!!)
        tap(sheet.findViewById<View>(R.id.rateUsBtn)!!)
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(sheet.isShowing)

        AppRobot.click(activity, R.id.rateUs)
        val again = ShadowDialog.getLatestDialog()
        // After the "not bad" face, the rate button opens the feedback screen instead of the
        // store.
        tap(again.findViewById<View>(R.id.notbadEmoji)!!)
        tap(again.findViewById<View>(R.id.rateUsBtn)!!)
        assertEquals(R.id.feedbackFragment, AppRobot.destination(activity))
    }
}
