/*
 * Robolectric tests that drive the language pickers on a phone-sized screen, from the home
 * screen's language tabs and from the settings' display-language screen. pickerOf opens a tab's
 * picker and its search, pick narrows that search to a single row, taps it and applies it, and row
 * lays out a list so its rows exist as views. The first test starts a local page server, points
 * OnlineTranslateViewModel.baseUrl at it before the main screen opens, and then checks that the
 * chosen languages reach both the saved preferences and the translation request. The last test
 * checks that an app language is saved and the activity is rebuilt right to left.
 */
package app.language

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.language3.LanguageConfig
import app.prefs.AppPreferences
import app.translate.OnlineTranslateViewModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import com.torrovel.languagetranslate.newUI.appLanguages.NewAppLanguagesFragment
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment
import com.torrovel.languagetranslate.newUI.main.MainFragment
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import servers.LoopbackServer
import servers.TranslatePageServer
import start.AppRobot

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class LanguagesJobTest {
    /** The list's row at position, laid out as on a phone screen. */
    private fun row(list: RecyclerView, position: Int): View {
        // A RecyclerView binds rows only during layout. Measuring and laying it out at a fixed
        // 1080 by 2000 size creates the view holders that findViewHolderForAdapterPosition looks
        // up. Without this step the lookup returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        // Only positions whose rows fit in the 2000-pixel height get a holder, so callers ask for
        // row 0 after a search has shrunk the list.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps a language tab of the home screen and opens the list's search. */
    private fun pickerOf(activity: MainActivity, tab: View): LanguageSelectionDialog {
        tab.performClick()
        AppRobot.idle(1000)
        // The picker is found by its fragment tag, so the cast fails if the tap did not attach a
        // dialog under that tag.
        val picker = activity.supportFragmentManager.findFragmentByTag("homeLanguageSelectionDialog") as LanguageSelectionDialog
        // Waits for the language list to fill before opening the search, so the search filters a
        // loaded list.
        AppRobot.waitUntil { (picker.binding!!.separator.adapter?.itemCount ?: 0) > 1 }
        picker.binding!!.btnSearch.performClick()
        AppRobot.idle(700)
        return picker
    }

    /** Searches the open list for query, taps its one match and applies it. */
    private fun pick(picker: LanguageSelectionDialog, query: String) {
        val b = picker.binding!!
        // Passing false for submit leaves filtering to the text change alone; the wait below shows
        // that is enough to shrink the list.
        b.searchView.setQuery(query, false)
        // The query must leave exactly one row, because row 0 is the one tapped next.
        AppRobot.waitUntil { b.separator.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, b.noLanguageFoundPlaceHolder.visibility)
        row(b.separator, 0).performClick()
        AppRobot.idle(700)
        // Tapping a row only marks it; the choice is saved and shown on the home screen once apply
        // is tapped.
        b.btnApplySelection.performClick()
        AppRobot.idle(1000)
    }

    @Test
    fun languagesFoundBySearchAreKeptAndUsedByTheNextTranslation() {
        // Port 0 lets the system pick a free port, and baseUrl sends online translation to this
        // loopback server; the finally block stops the server even when an assert fails.
        val server = TranslatePageServer.start(0).also { OnlineTranslateViewModel.baseUrl = LoopbackServer.baseUrl(it) }
        try {
            val activity = AppRobot.openMainScreen().get()
            val main = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as MainFragment
            val home = main.childFragmentManager.findFragmentById(R.id.fragmentContainer) as NewHomeFragment
            val picker = pickerOf(activity, home.binding!!.outputSelectionLang)
            val b = picker.binding!!
            // A query that matches no language name leaves zero rows and should bring up the "no
            // language found" placeholder.
            b.searchView.setQuery("zzz", false)
            AppRobot.waitUntil { b.separator.adapter!!.itemCount == 0 }
            assertEquals(View.VISIBLE, b.noLanguageFoundPlaceHolder.visibility)
            // back leaves the search for the language lists; the picker stays open
            AppRobot.idle(1000)
            b.backArrowBtn.performClick()
            AppRobot.idle(1000)
            // Both visibilities are compared as one pair: the search group hidden and the language
            // groups shown.
            assertEquals(View.GONE to View.VISIBLE, b.viewGroupsSearch.visibility to b.viewGroups.visibility)
            assertTrue(picker.isAdded)
            b.btnSearch.performClick()
            AppRobot.idle(700)
            // German goes to the output tab; the next line reopens the picker from the input tab
            // for French.
            pick(picker, "Germ")
            pick(pickerOf(activity, home.binding!!.inputSelectionLang), "Fren")
            // Languages are saved as codes, here input "fr" and output "de", while the tabs show
            // their names.
            assertEquals("fr" to "de", AppPreferences(activity).let { it.getNewInputLanguage() to it.getNewOutputLanguage() })
            assertEquals("French" to "German", home.binding!!.let { it.inputLangName.text.toString() to it.outputLangName.text.toString() })

            AppRobot.click(activity, R.id.inputText)
            AppRobot.waitUntil { AppRobot.destination(activity) == R.id.inputTranslationFragment }
            val screen = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as InputTranslationFragment
            screen.viewBinding!!.etInputText.setText("Bonsoir")
            // Robolectric's web view loads nothing: fetch the page it was sent to and answer the page script.
            val webView = MyApplication.getInstance().appComponent.translateOnlineProvider.get().webView
            val page = shadowOf(webView)
            AppRobot.waitUntil { page.webViewClient != null }
            // The request carries the saved languages as sl=fr and tl=de, and the typed "Bonsoir"
            // arrives lowercased as q=bonsoir.
            assertEquals("http://127.0.0.1:${server.address.port}/m?sl=fr&tl=de&q=bonsoir&hl=en", page.lastLoadedUrl)
            // The translated text shown comes from the local server's page once its script is
            // answered.
            AppRobot.answerTranslationPage(webView)
            assertEquals("guten Abend", screen.viewBinding!!.tvTranslatedText.text.toString())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun dombeIsSavedUnderItsOwnCodeAndNotAsDogri() {
        val activity = AppRobot.openMainScreen().get()
        val main = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as MainFragment
        val home = main.childFragmentManager.findFragmentById(R.id.fragmentContainer) as NewHomeFragment
        pick(pickerOf(activity, home.binding!!.outputSelectionLang), "Dombe")
        // The saved output code must be "dov", and the tab must show the name "Dombe".
        assertEquals("dov", AppPreferences(activity).getNewOutputLanguage())
        assertEquals("Dombe", home.binding!!.outputLangName.text.toString())
    }

    @Test
    fun arabicAppLanguageIsSavedAndTheActivityComesBackRightToLeft() {
        val controller = AppRobot.openMainScreen()
        val activity = controller.get()
        AppRobot.click(activity, R.id.more)
        AppRobot.click(activity, R.id.btnSettings)
        AppRobot.click(activity, R.id.display_language)
        val screen = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as NewAppLanguagesFragment
        val b = screen.binding!!
        // Waits for the app-language list to load before opening its search, as pickerOf does for
        // the home picker.
        AppRobot.waitUntil { (b.rvLanguages.adapter?.itemCount ?: 0) > 1 }
        b.btnSearch.performClick()
        AppRobot.idle(700)
        b.searchView.setQuery("Arab", false)
        AppRobot.waitUntil { b.rvLanguages.adapter!!.itemCount == 1 }
        row(b.rvLanguages, 0).performClick()
        b.btnDone.performClick()
        AppRobot.idle(1000)

        // The app language is stored as the index of "ar" in LanguageConfig.allLanguages, not as
        // the code itself.
        assertEquals(LanguageConfig.allLanguages.indexOfFirst { it.id == "ar" }, AppPreferences(activity).getAppLanguage())
        // After Done, controller.get() returns a new activity instance, which shows that the
        // language change recreated the activity.
        val again = controller.get()
        assertNotSame(activity, again)
        assertEquals("ar", again.resources.configuration.locales[0].language)
        // The Arabic locale must also switch the window's layout direction to right to left, and
        // the rebuilt activity must land back on the main fragment.
        assertEquals(View.LAYOUT_DIRECTION_RTL, again.window.decorView.layoutDirection)
        assertEquals(R.id.mainFragment, AppRobot.destination(again))
    }
}
