/*
 * Tests the conversation feature under Robolectric. It covers the tab's language pair, two-sided
 * speech turns translated through a local TranslatePageServer and spoken by text-to-speech,
 * saving, sharing, the history list, clear-all, blank speech, auto-speak off, offline use and
 * returning to the tab. Speech is simulated by capturing the recognizer intent the app starts and
 * returning a result for it, and AppRobot.answerTranslationPage completes each web translation.
 * Each test begins with openTab or openConversation, which set activity for the other helpers.
 * saved() polls the conversation store on Dispatchers.IO so that waits can follow what gets
 * written.
 */
package app.conversation

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.CombinedConversation
import app.model2.ParentConversationModel
import app.prefs.AppPreferences
import app.translate.OnlineTranslateViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment
import com.torrovel.languagetranslate.newUI.mainConversation.MainConversationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
class ConversationJobTest {
    /**
     * Port 0 lets the system choose a free port; the app's translation base URL points at this
     * server before any test opens a screen.
     */
    private val server = TranslatePageServer.start(0).also { OnlineTranslateViewModel.baseUrl = LoopbackServer.baseUrl(it) }
    /**
     * Set by openTab. Every helper that clicks or reads started activities uses it, so calling one
     * of them before openTab throws.
     */
    private lateinit var activity: MainActivity

    @After
    fun stopServer() = server.stop(0)

    private fun openTab(online: Boolean = true): MainConversationFragment {
        activity = AppRobot.openMainScreen().get()
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A fresh capabilities object gets the INTERNET capability only when online is true.
        // Placed on the active network, this is what the offline test depends on.
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Selecting the bottom navigation item switches the main screen to its conversation tab.
        activity.findViewById<BottomNavigationView>(R.id.homeBottomNavigation)!!.selectedItemId = R.id.conversation
        AppRobot.idle(1000)
        val main = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment!!
        // The as? cast gives null while the container holds no conversation tab yet, so the wait
        // below can poll it.
        fun tab() = main.childFragmentManager.findFragmentById(R.id.fragmentContainer) as? MainConversationFragment
        // the tab is shown and laid out (a loaded machine can take longer)
        AppRobot.waitUntil { tab()?.binding?.bookmarkedSentencesLayout?.let { it.isShown && it.width > 0 } == true }
        // Safe to force, because the wait above only passes once tab() returned a laid-out tab.
        return tab()!!
    }

    /** On the conversation tab, entry 5 (bookmarkedSentencesLayout, the menu handler's new-conversation kind) opens the two-sided screen. */
    private fun openConversation(online: Boolean = true): InputConversationFragment {
        // the tab's own entry: ad_card.xml, which a loaded ad may place in the window, uses the same id
        openTab(online).binding!!.bookmarkedSentencesLayout.performClick()
        AppRobot.idle(700)
        // The tap must have navigated straight to the two-sided screen before the fragment is
        // cast.
        assertEquals(R.id.inputConversationFragment, AppRobot.destination(activity))
        return AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as InputConversationFragment
    }

    /** Taps a side's microphone; the host has no recognizer, so its result is handed back as the system would. */
    private fun say(cup: Int, text: String): String? {
        AppRobot.click(activity, cup)
        // The microphone tap must have started an activity for a result, and that activity must be
        // speech recognition.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)
        // The result is delivered as RESULT_OK with a one-item EXTRA_RESULTS list holding text, as
        // a recognizer would return it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(text)))
        AppRobot.idle(500)
        // Returns the language the app asked the recognizer for: "en-US" for the input side of an
        // English to Spanish pair, "es-ES" for the output side.
        return started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE)
    }

    /** Robolectric's web view loads nothing: fetch the page from the server and answer the page script. */
    private fun answerTranslationPage(): String {
        val webView = MyApplication.getInstance().appComponent.translateOnlineProvider.get().webView
        val url = AppRobot.answerTranslationPage(webView)
        AppRobot.idle(400)
        // Returns the query part of the page URL, for example "sl=en&tl=es&q=good+morning&hl=en".
        return url.substringAfter("?")
    }

    /**
     * Blocks on Dispatchers.IO, so the store is read off the main thread; null means no
     * conversation is saved.
     */
    private fun saved(): CombinedConversation? = runBlocking(Dispatchers.IO) {
        MyApplication.getInstance().appComponent.newConversationWrapperUseCaseProvider.get().getLatestConversation()
    }

    /**
     * The last text the most recent TextToSpeech instance was asked to speak.
     */
    private fun lastSpoken() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText

    /** The texts the list's rows show. */
    private fun shownTexts(list: RecyclerView): List<String> {
        // An explicit measure and layout at 1080 px wide, up to 4000 px high, makes RecyclerView
        // bind rows as child views; without it the walk below can find no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        fun texts(v: View): List<String> = when {
            // Invisible or gone views and their subtrees are skipped, so only text a user could
            // see is collected.
            v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> listOf(v.text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Blank texts, such as empty labels, are dropped.
        return texts(list).filter { it.isNotBlank() }
    }

    private fun menuSheet(): Dialog {
        AppRobot.click(activity, R.id.btnMenu)
        // The sheet is taken as the newest dialog after the btnMenu tap.
        return ShadowDialog.getLatestDialog()
    }

    private fun tapInDialog(dialog: Dialog, id: Int) {
        // Throws through the !! if the dialog has no view with that id.
        dialog.findViewById<View>(id)!!.performClick()
        AppRobot.idle(700)
    }

    private fun turn(cup: Int, text: String) {
        // One full turn: speak on a side, then let the translation page answer.
        say(cup, text)
        answerTranslationPage()
    }

    @Test
    fun theSavedPairShowsFromTheStartAndAPickOnTheTabShowsOnBothScreens() {
        // The pair is stored before the tab opens, so the tab must show it from its first layout.
        AppPreferences(RuntimeEnvironment.getApplication()).apply { setNewInputLanguage("fr"); setNewOutputLanguage("de") }
        val tab = openTab()
        fun tabLabels() = tab.binding!!.let { it.bodyText.text.toString() to it.titleText.text.toString() }
        // bodyText carries the input language name and titleText the output one.
        assertEquals("French" to "German", tabLabels())
        tab.binding!!.outputSelectionLang.performClick()
        AppRobot.idle(700)
        // Picks Italian for the output side, leaving French as the input.
        AppRobot.pickLanguage(activity, "it")
        assertEquals("French" to "Italian", tabLabels())

        tab.binding!!.bookmarkedSentencesLayout.performClick()
        AppRobot.idle(700)
        val screen = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as InputConversationFragment
        assertEquals("French" to "Italian", screen.binding10!!.let { it.tvFromLanguage.text.toString() to it.tvToLanguage.text.toString() })
        // The input side asks the recognizer for "fr-FR", so the picked pair reaches the
        // recognizer as well.
        assertEquals("fr-FR", say(R.id.inputCupLayout, "bonjour"))
    }

    @Test
    fun twoSidesTakeTurnsTranslatedSpokenAndSaved() {
        val screen = openConversation()
        assertEquals("en-US", say(R.id.inputCupLayout, "good morning"))
        // Default pair English to Spanish: the spoken text is lower-cased and URL-encoded with
        // spaces as "+".
        assertEquals("sl=en&tl=es&q=good+morning&hl=en", answerTranslationPage())
        assertEquals("buenos días", lastSpoken())
        // the first line creates the saved conversation; the next turn waits for it, as a listener does
        AppRobot.waitUntil { saved()?.list?.size == 1 }
        assertEquals("es-ES", say(R.id.outputCupLayout, "buenos días amigo"))
        // The reply is translated Spanish to English. "í" is sent UTF-8 percent-encoded as %C3%AD.
        assertEquals("sl=es&tl=en&q=buenos+d%C3%ADas+amigo&hl=en", answerTranslationPage())
        assertEquals("good morning friend", lastSpoken())

        val shown = shownTexts(screen.binding10!!.rvConversation)
        // Printing shown as the failure message shows what the rows held if a text is missing.
        assertTrue(shown.toString(), shown.containsAll(listOf("good morning", "buenos días", "buenos días amigo", "good morning friend")))
        AppRobot.waitUntil { saved()?.list?.size == 2 }
        // Lines are saved in the order spoken, each under its own direction: the second line is es
        // to en.
        assertEquals(listOf("good morning|buenos días|en|es", "buenos días amigo|good morning friend|es|en"),
            saved()!!.list.map { "${it.fromText}|${it.toText}|${it.inputLang}|${it.outputLang}" })

        // a selected line is shared under its own languages
        screen.onItemSelected(screen.conversationLiveData.value!!.first { it.fromText == "buenos días amigo" })
        AppRobot.idle(700)
        // Clearing leaves the share chooser as the next started activity.
        shadowOf(activity).clearNextStartedActivities()
        AppRobot.click(activity, R.id.btnShare)
        // The chooser intent carries the actual send intent in EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Only the selected line is shared, with lower-case language names and a trailing newline.
        assertEquals("spanish: buenos días amigo\nenglish: good morning friend\n", share.getStringExtra(Intent.EXTRA_TEXT))
        activity.onBackPressedDispatcher.onBackPressed() // leaves the selection
    }

    @Test
    fun aSavedConversationWithNoLinesShowsItsTitleOnTheTab() {
        val conversations = MyApplication.getInstance().appComponent.newConversationWrapperUseCaseProvider.get()
        // A conversation with a title and no lines, which the tab must still be able to show.
        runBlocking(Dispatchers.IO) { conversations.insertConversation(ParentConversationModel(0, "Chat", 1_700_000_000_000L)) }
        // the tab loads it on a background coroutine, where an uncaught exception would end the app
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // While the tab loads, uncaught exceptions from any thread are collected instead of ending
        // the run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val tab = openTab()
            // The tab shows the saved conversation's title in flagIcon's label.
            AppRobot.waitUntil { tab.binding!!.flagIcon.labelView.text.toString() == "Chat" }
            AppRobot.idle(500)
        } finally {
            // The previous handler is restored and the empty conversation removed even if the wait
            // fails.
            Thread.setDefaultUncaughtExceptionHandler(handler)
            runBlocking(Dispatchers.IO) { conversations.deleteAll() }
        }
        // The assertion runs after the finally block, so a crash during loading fails the test
        // with the collected exceptions.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun conversationIsSharedListedInHistoryOpenedAndDeleted() {
        openConversation()
        turn(R.id.inputCupLayout, "good morning")
        AppRobot.waitUntil { saved() != null }
        // The title is read from the store, because the test itself never sets it.
        val title = saved()!!.parentModel.title

        shadowOf(activity).clearNextStartedActivities()
        tapInDialog(menuSheet(), R.id.shareLayout)
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Sharing from the menu sends the whole conversation, one "language: text" line per side.
        assertEquals("english: good morning\nspanish: buenos días\n", share.getStringExtra(Intent.EXTRA_TEXT))

        // The newest dialog must hold conversationHistoryLayout, or the !! in tapInDialog throws.
        tapInDialog(ShadowDialog.getLatestDialog(), R.id.conversationHistoryLayout)
        assertEquals(R.id.mainHistoryFragment, AppRobot.destination(activity))
        val history = activity.findViewById<RecyclerView>(R.id.recentRv)!!
        AppRobot.waitUntil { (history.adapter?.itemCount ?: 0) > 0 }
        // The history row shows the conversation's title together with both texts of its line.
        assertTrue(shownTexts(history).containsAll(listOf(title, "good morning", "buenos días")))

        // row 0 is the day's date row, row 1 the conversation's card
        history.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.titleText)!!.performClick()
        AppRobot.idle(1500)
        // Tapping the card's title opens the full view of that conversation.
        assertEquals(R.id.conversationHistoryFullViewFragment, AppRobot.destination(activity))
        assertEquals(title, activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertTrue(shownTexts(activity.findViewById<RecyclerView>(R.id.rvConversationHistory)!!).containsAll(listOf("good morning", "buenos días")))

        activity.onBackPressedDispatcher.onBackPressed()
        AppRobot.idle(1500)
        assertEquals(R.id.mainHistoryFragment, AppRobot.destination(activity))
        val rows = activity.findViewById<RecyclerView>(R.id.recentRv)!!
        AppRobot.waitUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        // Lays the rows out, so that position 1 has a bound holder for the long click.
        shownTexts(rows) // lays the rows out
        // The long click starts selection with this conversation, which btnDelete then deletes.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        AppRobot.idle(700)
        AppRobot.click(activity, R.id.btnDelete)
        // The delete counts as done only when the store has no conversation left.
        AppRobot.waitUntil { saved() == null }
    }

    @Test
    fun clearAllEmptiesTheConversationAndHistory() {
        val screen = openConversation()
        turn(R.id.inputCupLayout, "good morning")
        AppRobot.waitUntil { saved() != null }
        tapInDialog(menuSheet(), R.id.clearAllLayout)
        // The latest dialog is the confirmation, and its btnDelete performs the clear.
        tapInDialog(ShadowDialog.getLatestDialog(), R.id.btnDelete)
        AppRobot.waitUntil { saved() == null }
        assertEquals(0, screen.conversationLiveData.value!!.size)
        // With no lines left, the screen shows its placeholder.
        assertEquals(View.VISIBLE, screen.binding10!!.placeHolder.visibility)
    }

    @Test
    fun blankSpeechIsNeitherTranslatedNorSaved() {
        val screen = openConversation()
        say(R.id.inputCupLayout, "   ")
        // Whitespace-only speech is refused with a toast before any translation starts.
        assertEquals("Say something…", ShadowToast.getTextOfLatestToast())
        assertEquals(0, screen.conversationLiveData.value!!.size)
        // Idling before the check gives any late save time to appear.
        AppRobot.idle(1000)
        assertNull(saved())
    }

    @Test
    fun autoSpeakOffTranslatesWithoutSpeaking() {
        val screen = openConversation()
        // The tap turns auto-speak off for the following turn.
        AppRobot.click(activity, R.id.btnAutoSpeak)
        turn(R.id.inputCupLayout, "good morning")
        assertEquals("buenos días", screen.conversationLiveData.value!!.single().toText)
        // The ?.let gives null when no TextToSpeech instance exists as well as when it spoke
        // nothing, so either case passes.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).lastSpokenText })
    }

    @Test
    fun offlineMicrophoneAsksForTheInternet() {
        openConversation(online = false)
        // The tab was opened without the INTERNET capability, so the microphone tap is refused.
        AppRobot.click(activity, R.id.inputCupLayout)
        assertEquals("Connect to the internet", ShadowToast.getTextOfLatestToast())
        // No recognizer activity was started.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun returningToTheTabShowsTheConversationScreenThere() {
        openConversation()
        activity.onBackPressedDispatcher.onBackPressed()
        AppRobot.idle(1500)
        // Back leaves the conversation screen for the main screen.
        assertEquals(R.id.mainFragment, AppRobot.destination(activity))
        val tabs = activity.findViewById<BottomNavigationView>(R.id.homeBottomNavigation)!!
        tabs.selectedItemId = R.id.home
        AppRobot.idle(1000)
        tabs.selectedItemId = R.id.conversation
        AppRobot.idle(1000)
        val main = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment!!
        // After the tabs are switched away and back, the tab's container holds the conversation
        // screen itself rather than the tab.
        val screen = main.childFragmentManager.findFragmentById(R.id.fragmentContainer) as InputConversationFragment
        turn(R.id.outputCupLayout, "buenos días")
        // A turn from the output side must work there: "buenos días" becomes "good morning".
        assertEquals("good morning", screen.conversationLiveData.value!!.single().toText)
    }
}
