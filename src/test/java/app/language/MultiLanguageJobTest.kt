/*
 * Robolectric tests for translating one text into several languages at once, answered by a local
 * page server. translateIntoFrenchAndGermanToo adds French and German in the picker to the Spanish
 * already chosen, types "Good evening" and waits for the result screen. answerPage then answers
 * the web-view page for each target language in turn, and shown reads the result rows back as
 * "language: translation". The tests cover speaking, copying and rotation, losing the network
 * partway, removing a language, leaving the screen before a reply arrives, and blank input.
 */
package app.language

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.CountryModel
import app.translate.OnlineTranslateViewModel
import app.ui.language.LanguageDialogFragment
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import com.torrovel.languagetranslate.newUI.lanvaRo.LanvaRoFragment
import com.torrovel.languagetranslate.newUI.multiResult.NewLanvaRoResultFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import servers.LoopbackServer
import servers.TranslatePageServer
import start.AppRobot

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class MultiLanguageJobTest {
    private val server = TranslatePageServer.start(0).also { OnlineTranslateViewModel.baseUrl = LoopbackServer.baseUrl(it) }

    @After
    fun stopServer() = server.stop(0)

    private fun layOut(list: RecyclerView) {
        // The 40000-pixel height lets the RecyclerView lay out every row rather than one
        // screenful, so childCount and getChildAt cover the whole list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 40000)
    }

    /** Robolectric's web view loads nothing: fetch the page the translator was sent to (target language tl) and answer its script. */
    private fun answerPage(tl: String) {
        val translator = MyApplication.getInstance().appComponent.translateOnlineProvider.get()
        // Waits until the shared translator's web view has loaded a page for this target.
        // "&tl=$tl&" keeps its ampersands so that "de" matches only a tl=de parameter. runCatching
        // turns errors from a web view or URL that is not there yet into "not ready".
        AppRobot.waitUntil { runCatching { shadowOf(translator.webView).let { it.webViewClient != null && "&tl=$tl&" in it.lastLoadedUrl } }.getOrDefault(false) }
        val webView = translator.webView
        AppRobot.answerTranslationPage(webView)
    }

    /** More tab, then its multi-language row. */
    private fun openMultiLanguage(activity: MainActivity): LanvaRoFragment {
        AppRobot.click(activity, R.id.more)
        AppRobot.idle(1000)
        AppRobot.click(activity, R.id.multiLayout)
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.multiLanguageFragment }
        return AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as LanvaRoFragment
    }

    /** Adds French and German in the picker to the Spanish chosen at start, then translates "Good evening". */
    private fun translateIntoFrenchAndGermanToo(activity: MainActivity) {
        val screen = openMultiLanguage(activity)
        AppRobot.click(activity, R.id.btnAddLanguage)
        // single() requires exactly one language dialog fragment to be attached after the add tap.
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<LanguageDialogFragment>().single()
        val list = picker.binding!!.languageRecyclerView
        AppRobot.waitUntil { (list.adapter?.itemCount ?: 0) > 1 }
        for (name in listOf("French", "German")) {
            layOut(list)
            (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.languageName)!!.text.startsWith(name) }.performClick()
            AppRobot.idle(700)
        }
        // The ticked languages join the screen's list only when the add button is tapped.
        picker.binding!!.btnAddLanguages.performClick()
        AppRobot.idle(1000)
        screen.binding!!.editText.setText("Good evening")
        AppRobot.click(activity, R.id.btnTranslate)
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.newLanvaRoResultFragment }
    }

    /** The result rows as "language: translation". */
    private fun shown(rows: RecyclerView): List<String> {
        layOut(rows)
        return (0 until rows.childCount).map { rows.getChildAt(it) }.map { "${it.findViewById<TextView>(R.id.tvOutputLangBottom)!!.text}: ${it.findViewById<TextView>(R.id.tvOutputText)!!.text}" }
    }

    @Test
    fun oneTextIsTranslatedIntoEachChosenLanguageAndAResultIsSpokenAndCopied() {
        val controller = AppRobot.openMainScreen()
        val activity = controller.get()
        translateIntoFrenchAndGermanToo(activity)
        // Each call waits for the page with that target before answering it, so the three pages
        // are answered one after another in this order.
        listOf("es", "fr", "de").forEach { answerPage(it) }
        val result = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as NewLanvaRoResultFragment
        val rows = result.binding!!.recyclerResults
        // Expected text comes from the local server's page, one row per language in the order they
        // were added.
        assertEquals(listOf("Spanish: buenas noches", "French: bonsoir", "German: guten Abend"), shown(rows))

        // Row 1 is French, per the order asserted above, so the speaker should speak "bonsoir".
        rows.getChildAt(1).findViewById<View>(R.id.btnSpeaker)!!.performClick()
        AppRobot.idle(700)
        assertEquals("bonsoir", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        // Row 2 is German, so the copy button should put "guten Abend" on the clipboard.
        rows.getChildAt(2).findViewById<View>(R.id.btnCopy)!!.performClick()
        AppRobot.idle(700)
        assertEquals("guten Abend", (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())

        // a rotation recreates the result screen with the text kept
        controller.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        AppRobot.idle(1000)
        val again = AppRobot.navHostFragment(controller.get()).childFragmentManager.primaryNavigationFragment as NewLanvaRoResultFragment
        assertNotSame(result, again)
        assertEquals("Good evening", again.resultViewModel.query)
    }

    @Test
    fun withoutANetworkTheResultsSoFarShowAndALanguageWithoutOneCanBeRemoved() {
        val activity = AppRobot.openMainScreen().get()
        translateIntoFrenchAndGermanToo(activity)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // Empty network capabilities make the active network report no internet, so the
        // translations after this point find no network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        answerPage("es")
        // Only the Spanish page was answered. No dialog may be left showing, so the results so far
        // stay on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val result = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as NewLanvaRoResultFragment
        val languages = result.binding!!.recyclerLanguages
        layOut(languages)
        (0 until languages.childCount).map { languages.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvLanguage)!!.text.startsWith("German") }
            .findViewById<View>(R.id.btnDelete)!!.performClick()
        AppRobot.idle(700)
        assertEquals(listOf("Spanish: buenas noches"), shown(result.binding!!.recyclerResults))
        // Only the Spanish result shows, because French got no answer, yet French stays in the
        // language list and German is gone.
        assertEquals(listOf("es", "fr"), result.resultViewModel.items.map { (it as CountryModel).id })
    }

    @Test
    fun aTranslationArrivingAfterTheResultsAreLeftIsDropped() {
        val activity = AppRobot.openMainScreen().get()
        val screen = openMultiLanguage(activity)
        screen.binding!!.editText.setText("Good evening")
        AppRobot.click(activity, R.id.btnTranslate)
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.newLanvaRoResultFragment }
        // Leaves the result screen before any page is answered; the late Spanish answer below must
        // not navigate back to it.
        AppRobot.navController(activity).popBackStack()
        AppRobot.idle(1000)
        answerPage("es")
        AppRobot.idle(1000)
        assertEquals(R.id.multiLanguageFragment, AppRobot.destination(activity))
    }

    @Test
    fun blankTextIsNotTranslated() {
        val activity = AppRobot.openMainScreen().get()
        val screen = openMultiLanguage(activity)
        // Whitespace-only input counts as blank: a toast appears and the screen does not change.
        screen.binding!!.editText.setText("   ")
        AppRobot.click(activity, R.id.btnTranslate)
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.multiLanguageFragment, AppRobot.destination(activity))
    }
}
