/*
 * Runs the text translation screen end to end against a local page server: online translation,
 * saving, speaking, swapping, the full view dialog, voice input, an offline model, no connection
 * and blank input. Each test reaches the screen through the home text box with openTranslator.
 * Online tests then call loadTranslationPage, which reads the URL the web view was sent to,
 * fetches that page from the server and hands its result back to the page script. JUnit builds a
 * new instance for each test, so each test starts its own server. stop() ends that server and
 * deletes the Spanish model after every test.
 */
package app.translation

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import app.model2.TranslationModel
import app.translate.OnlineTranslateViewModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment
import com.google.mlkit.nl.translate.TranslateRemoteModel
import java.util.concurrent.Executors
import keyboard.KeyboardVisibilityDetector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class TextTranslationJobTest {
    private val server = TranslatePageServer.start(0).also { OnlineTranslateViewModel.baseUrl = LoopbackServer.baseUrl(it) }
    /**
     * A getter, so each read asks the provider again; the offline and blank tests expect reading
     * its webView to fail.
     */
    private val online get() = MyApplication.getInstance().appComponent.translateOnlineProvider.get()

    @After
    fun stop() {
        server.stop(0)
        // ML Kit keeps the first test's files folder for the whole class: drop the model a test downloaded.
        models.RemoteModelManager().deleteDownloadedModel(TranslateRemoteModel.Builder("es").build())
    }

    /** From the home tab's text box to the text translation screen. */
    private fun openTranslator(): Pair<MainActivity, InputTranslationFragment> {
        val activity = AppRobot.openMainScreen().get()
        AppRobot.click(activity, R.id.inputText)
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.inputTranslationFragment }
        // The screen is only the nav host's primary navigation fragment once the destination is
        // reached, so the wait above must come first.
        return activity to AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as InputTranslationFragment
    }

    /** Robolectric's web view loads nothing: play the browser, fetch the page from the server and answer the page script. */
    private fun loadTranslationPage(): String {
        val webView = online.webView
        val page = shadowOf(webView)
        // answerTranslationPage calls the shadow's web view client directly, so the app must have
        // set that client before the page can be answered.
        AppRobot.waitUntil { page.webViewClient != null }
        return AppRobot.answerTranslationPage(webView)
    }

    /**
     * The repository is read on its own thread and awaited with get(), so the read does not run on
     * the main looper the tests drive.
     */
    private fun savedTranslations(): List<TranslationModel> = Executors.newSingleThreadExecutor().submit<List<TranslationModel>> {
        MyApplication.getInstance().appComponent.translationRepositoryProvider.get().getAllTranslations()
    }.get()

    /** The soft keyboard closes (the host shows none: the detector is told it was open). */
    private fun closeKeyboard() = KeyboardVisibilityDetector.instances.values.forEach { it.lastVisible = true; it.onGlobalLayout() }

    @Test
    fun typedSentenceTranslatesOnlineIsSavedSwapsAndSpeaks() {
        val (activity, screen) = openTranslator()
        val binding = screen.viewBinding!!
        // choose French as the target language in the screen's picker
        binding.languageBinding.outputSelectionLang.performClick()
        // Idling lets the picker dialog attach, because pickLanguage looks for exactly one
        // LanguageSelectionDialog.
        AppRobot.idle(700)
        AppRobot.pickLanguage(activity, "fr")
        // Only the target changes: the input side stays English.
        assertEquals("en" to "fr", screen.languages().inputLanguage() to screen.languages().outputLanguage())
        assertEquals("English" to "French", binding.languageBinding.let { it.inputLanguageName.text.toString() to it.outputLanguageName.text.toString() })

        binding.etInputText.setText("Good evening my friend")
        // Setting the text alone starts the request: the query arrives lowercased with + for
        // spaces, sl=en, tl=fr and hl=en.
        assertEquals("http://127.0.0.1:${server.address.port}/m?sl=en&tl=fr&q=good+evening+my+friend&hl=en", loadTranslationPage())
        assertEquals("bonsoir mon ami", binding.tvTranslatedText.text.toString())
        assertEquals(View.VISIBLE, binding.tvTranslatedText.visibility)

        // The saved row is awaited only after the keyboard closes, and it stores the source
        // lowercased, as the expected string shows.
        closeKeyboard()
        AppRobot.waitUntil { savedTranslations().isNotEmpty() }
        assertEquals(listOf("good evening my friend|bonsoir mon ami|en|fr"), savedTranslations().map { "${it.fromText}|${it.toText}|${it.inputLang}|${it.outputLang}" })

        AppRobot.click(activity, R.id.btnSpeaker)
        // The speaker reads the translation, not the input.
        assertEquals("bonsoir mon ami", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        // Swapping reverses the pair and moves the translation into the input, which sends a new
        // request with sl=fr and tl=en.
        binding.languageBinding.languageSwap.performClick()
        AppRobot.idle(700)
        assertEquals("fr" to "en", screen.languages().inputLanguage() to screen.languages().outputLanguage())
        assertEquals("French", binding.languageBinding.inputLanguageName.text.toString())
        assertEquals("bonsoir mon ami", binding.etInputText.text.toString())
        assertEquals("http://127.0.0.1:${server.address.port}/m?sl=fr&tl=en&q=bonsoir+mon+ami&hl=en", loadTranslationPage())
        assertEquals("good evening my friend", binding.tvTranslatedText.text.toString())
    }

    @Test
    fun fullViewOpensWithTheTranslationAndCopiesIt() {
        val (activity, screen) = openTranslator()
        screen.viewBinding!!.etInputText.setText("Good evening")
        loadTranslationPage()
        AppRobot.click(activity, R.id.btnFullMode)
        // The full view is a dialog that appears after the click, so its showing state is polled.
        AppRobot.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val full = ShadowDialog.getLatestDialog()
        assertEquals("good evening", full.findViewById<TextView>(R.id.inputFullText)!!.text.toString())
        assertEquals("buenas noches", full.findViewById<TextView>(R.id.outputFullText)!!.text.toString())
        // Copy puts the translation, not the source, on the clipboard.
        full.findViewById<View>(R.id.btnCopy)!!.performClick()
        val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("buenas noches", clip.getItemAt(0).text.toString())
        // its close button closes it; full mode shows the same dialog again
        full.findViewById<View>(R.id.btnClose)!!.performClick()
        assertFalse(full.isShowing)
        AppRobot.click(activity, R.id.btnFullMode)
        // The same dialog object shows again, so the screen reuses one instance.
        AppRobot.waitUntil { full.isShowing }
    }

    @Test
    fun voiceInputFillsTheInputAndIsTranslated() {
        val (activity, screen) = openTranslator()
        AppRobot.click(activity, R.id.micInputText)
        // The host has no recognizer: answer the speech intent the screen started with a result.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)
        val spoken = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("good evening"))
        // Hands the result back for the very intent the screen started, as the system does after
        // recognition.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, spoken)
        AppRobot.idle(100)
        assertEquals("good evening", screen.viewBinding!!.etInputText.text.toString())
        // No language was picked here, so the target is Spanish, tl=es.
        assertEquals("http://127.0.0.1:${server.address.port}/m?sl=en&tl=es&q=good+evening&hl=en", loadTranslationPage())
        assertEquals("buenas noches", screen.viewBinding!!.tvTranslatedText.text.toString())
    }

    @Test
    fun downloadedModelTranslatesOffline() {
        // ML Kit must be started before downloadModel; openMainScreen would also start it, but it
        // runs later.
        AppRobot.installProviders()
        models.RemoteModelManager().downloadModel("es")
        val (activity, screen) = openTranslator()
        // The connection is cut after the screen opens but before any text arrives, so the typed
        // text takes the offline path.
        offline(activity)
        screen.viewBinding!!.etInputText.setText("Good evening")
        // Polled rather than idled for a fixed time, because the result comes from the downloaded
        // model.
        AppRobot.waitUntil { screen.viewBinding!!.tvTranslatedText.text.isNotEmpty() }
        assertEquals("buenas noches", screen.viewBinding!!.tvTranslatedText.text.toString())
        assertEquals(View.VISIBLE, screen.viewBinding!!.tvTranslatedText.visibility)
    }

    @Test
    fun withoutModelOrConnectionTellsNoInternet() {
        val (activity, screen) = openTranslator()
        offline(activity)
        screen.viewBinding!!.etInputText.setText("Good evening")
        AppRobot.idle(500)
        // Without a model or a connection the screen only shows a toast, and the translation stays
        // invisible.
        assertEquals("No internet", ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, screen.viewBinding!!.tvTranslatedText.visibility)
        // Reading the online provider's web view fails, because no page was set up.
        assertTrue(runCatching { online.webView }.isFailure)
    }

    @Test
    fun blankInputSendsNothing() {
        val (_, screen) = openTranslator()
        val binding = screen.viewBinding!!
        // Spaces alone count as blank: nothing is shown and copy, speaker and full mode stay
        // disabled.
        binding.etInputText.setText("   ")
        AppRobot.idle(500)
        assertEquals(View.INVISIBLE, binding.tvTranslatedText.visibility)
        assertFalse(binding.btnCopy.isEnabled || binding.btnSpeaker.isEnabled || binding.btnFullMode.isEnabled)
        assertTrue(runCatching { online.webView }.isFailure)
    }

    /** The device loses its connection. */
    private fun offline(activity: MainActivity) {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // Empty capabilities on the active network are what the app sees as no connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }
}
