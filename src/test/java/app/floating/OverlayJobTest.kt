/*
 * Tests tap-to-translate under Robolectric: the permission screen, the bubble that
 * TouchTranslatorService draws over another app, reading another app's text through
 * RecognizeTextService, the NewFloatingActivity panel, the floating widget's language picker, and
 * stopping the bubble once permissions are withdrawn. Robolectric runs neither services nor
 * started activities by itself. runStartedService therefore builds the last started service, and
 * the tests build each panel activity from the next started intent. permissions sets the overlay
 * permission and the enabled accessibility services together. playTranslationPage remembers the
 * last web view it answered, so each translation waits for a new page.
 */
package app.floating

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView
import android.widget.ListView
import app.language3.LanguageConfig
import app.translate.OnlineTranslateViewModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import com.torrovel.languagetranslate.common.service.RecognizeTextService
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowTextToSpeech
import servers.LoopbackServer
import servers.TranslatePageServer
import start.AppRobot

/** Tap-to-translate from the home tab: the permission screen, the bubble over another app, its panel, the stop. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class OverlayJobTest {
    /**
     * Port 0 lets the system choose a free port; the base URL points translations at this server.
     */
    private val server = TranslatePageServer.start(0).also { OnlineTranslateViewModel.baseUrl = LoopbackServer.baseUrl(it) }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The web view whose page was answered last, or null before the first answer.
     */
    private var played: WebView? = null

    @After
    fun stopServer() = server.stop(0)

    /** Home tile "quick translation", then its sheet's tap-to-translate toggle. */
    private fun tapTheToggle(activity: MainActivity) {
        val home = AppRobot.home(activity)
        AppRobot.tapHomeTile(activity, 0)
        // The sheet opened by home tile 0 holds the tap-to-translate toggle.
        home.quickDialog!!.findViewById<View>(R.id.toggle)!!.performClick()
        AppRobot.idle(700)
    }

    /** The user grants (or withdraws) drawing over apps and the accessibility service in the system settings. */
    private fun permissions(granted: Boolean) {
        // Both permissions are granted or withdrawn in one step.
        ShadowSettings.setCanDrawOverlays(granted)
        // When granted, the service is listed in the "package/class" form the system uses for
        // enabled accessibility services.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            if (granted) "${app.packageName}/${RecognizeTextService::class.java.name}" else "")
    }

    /** Android runs the service the app started last (the host starts none by itself). */
    private fun runStartedService(): TouchTranslatorService {
        var intent: Intent? = null
        // Drains the queue of started services and keeps the last one.
        while (true) intent = shadowOf(app).nextStartedService ?: break
        // The last start must be the bubble service.
        assertEquals(TouchTranslatorService::class.java.name, intent!!.component!!.className)
        // Stops queued so far are discarded, so a later nextStoppedService check sees only new
        // stops.
        while (shadowOf(app).nextStoppedService != null) Unit
        // Creates the service and delivers one start command with flags 0 and start id 1.
        return Robolectric.buildService(TouchTranslatorService::class.java, intent).create().startCommand(0, 1).get()
    }

    /** With the permissions, the toggle starts the bubble; then the user leaves for another app. */
    private fun bubbleOverAnotherApp(): Pair<ActivityController<MainActivity>, TouchTranslatorService> {
        permissions(true)
        val main = AppRobot.openMainScreen()
        tapTheToggle(main.get())
        val service = runStartedService()
        // Pausing and stopping the main screen stands in for leaving it for another app.
        main.pause().stop()
        return main to service
    }

    /** Robolectric's web view loads nothing: fetch the page it was sent to and answer the page script. */
    private fun playTranslationPage(): String {
        val online = MyApplication.getInstance().appComponent.translateOnlineProvider.get()
        // runCatching turns any exception from reading webView into null. The wait passes only for
        // a web view that is new since the last answer and already has a client, giving up after
        // 5000 ms.
        AppRobot.waitUntil(5000) { runCatching { online.webView }.getOrNull().let { it != null && it !== played && shadowOf(it).webViewClient != null } }
        val webView = online.webView
        played = webView
        // Returns the full page URL that was answered.
        return AppRobot.answerTranslationPage(webView)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    @Test
    fun enablingWithoutPermissionsOpensTheirScreenWithThemStartsTheBubble() {
        val main = AppRobot.openMainScreen()
        val activity = main.get()
        tapTheToggle(activity)
        // Without permissions the toggle opens the permission screen and starts no service.
        assertEquals(R.id.newPermissionsFragment, AppRobot.destination(activity))
        assertNull(shadowOf(app).nextStartedService)
        AppRobot.click(activity, R.id.btnAccessibility)
        // The accessibility button sends the user to the system's accessibility settings.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).nextStartedActivity.action)

        permissions(true)
        // Pausing and resuming after granting makes the screen check again, return to the main
        // screen and start the bubble.
        main.pause().resume()
        AppRobot.idle(700)
        assertEquals(R.id.mainFragment, AppRobot.destination(activity))
        val service = runStartedService()
        // The bubble's view must be in a window.
        assertTrue(service.overlayBinding.root.isAttachedToWindow)
    }

    @Test
    fun holdingTheBubbleOverAnotherAppsTextShowsItsTranslationInThePickedLanguagesWhosePanelCopiesAndSpeaks() {
        val (_, service) = bubbleOverAnotherApp()
        val bubble = service.overlayBinding.root
        // the bubble's menu, "languages": French as the language read
        touch(bubble, MotionEvent.ACTION_DOWN, 20f, 220f)
        // A down and an up at one point make a tap, which opens the bubble's menu.
        touch(bubble, MotionEvent.ACTION_UP, 20f, 220f)
        AppRobot.idle(200)
        service.popupBinding.btnLanguages.performClick()
        // The languages button started NewFloatingActivity, which is built here from that intent.
        val languages = Robolectric.buildActivity(NewFloatingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        AppRobot.pickLanguage(languages, "fr")
        // The pick is stored as the input language preference.
        assertEquals("fr", MyApplication.getInstance().appComponent.preferencesProvider.get().getNewInputLanguage())

        // another app's window, as the accessibility service is told of it
        val text = AccessibilityNodeInfo.obtain().apply {
            className = "android.widget.TextView"; packageName = "com.example.chat"; this.text = "Mon ami"
            // The text node covers the top of a 1080 px wide screen, where the drag below ends.
            setBoundsInScreen(Rect(0, 0, 1080, 800))
        }
        val window = AccessibilityNodeInfo.obtain().apply { className = "android.widget.FrameLayout"; packageName = "com.example.chat" }
        shadowOf(window).addChild(text)
        val reader = Robolectric.buildService(RecognizeTextService::class.java).create().get()
        shadowOf(reader).setRootInActiveWindow(window)
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED).apply { packageName = "com.example.chat" }
        shadowOf(event).setSourceNode(window)
        // The content-change event gives the reader the other app's window with its "Mon ami"
        // text.
        reader.onAccessibilityEvent(event)

        touch(bubble, MotionEvent.ACTION_DOWN, 20f, 220f)
        // Moving 100 px on each axis while held drags the bubble over the text.
        touch(bubble, MotionEvent.ACTION_MOVE, 120f, 320f)
        AppRobot.waitUntil(5000) { service.homeBinding.translationText.text.isNotEmpty() }
        // The read French text is translated with the picked language into "Mi amigo".
        assertEquals("Mi amigo", service.homeBinding.translationText.text.toString())
        assertTrue(service.homeBinding.root.isAttachedToWindow)
        touch(bubble, MotionEvent.ACTION_UP, 120f, 320f)

        service.homeBinding.root.performClick()
        // Tapping the result opens the panel, built from the started intent.
        val panel = Robolectric.buildActivity(NewFloatingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val binding = panel.binding!!
        assertEquals("Mon ami" to "Mi amigo", binding.editTextView.text.toString() to binding.editTextOutputView.text.toString())
        binding.btnCopy.performClick()
        // Copy puts the translation, not the source, on the clipboard.
        assertEquals("Mi amigo", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        AppRobot.idle(700)
        binding.btnSpeaker.performClick()
        // The speaker speaks the translation.
        assertEquals("Mi amigo", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    @Test
    fun theFloatingWidgetOpensAndItsPickerShowsThePickedLanguage() {
        val widget = Robolectric.buildActivity(FloatingWidgetActivity::class.java,
            Intent(app, FloatingWidgetActivity::class.java).putExtra("inputText", "").putExtra("outputText", "")).setup().get()
        widget.binding.outputLangLayout.performClick()
        // The output picker shows its languages as a ListView in a popup window.
        val list = shadowOf(app).latestPopupWindow.contentView as ListView
        val german = LanguageConfig.supportedLanguages.indexOfFirst { it.name == "German" }
        // Builds the row for German's position in the supported list and taps its text, as a user
        // would.
        list.adapter.getView(german, null, list).findViewById<View>(R.id.text_view)!!.performClick()
        // The stored output index is German's position in LanguageConfig.supportedLanguages.
        assertEquals(german, widget.prefs.outputIndex)
        assertEquals("German", widget.binding.outputLanguageButton.text.toString())
    }

    @Test
    fun theBubblesPanelTranslatesTypedTextSwapsChecksEmptyTextAndTheMenuOpensTheApp() {
        val (_, service) = bubbleOverAnotherApp()
        val bubble = service.overlayBinding.root
        touch(bubble, MotionEvent.ACTION_DOWN, 20f, 220f)
        touch(bubble, MotionEvent.ACTION_UP, 20f, 220f)
        AppRobot.idle(100)
        // A tap on the bubble must attach the popup menu.
        assertTrue(service.popupBinding.root.isAttachedToWindow)
        service.popupBinding.btnFloatingPanel.performClick()
        val panel = Robolectric.buildActivity(NewFloatingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val binding = panel.binding!!
        // the device's network reaches the internet (the host's default network has no such capability)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        binding.editTextView.setText("Hello my friend")
        // Typing alone starts the translation. The URL carries the server's own port and the
        // lower-cased, "+"-joined text.
        assertEquals("http://127.0.0.1:${server.address.port}/m?sl=en&tl=es&q=hello+my+friend&hl=en", playTranslationPage())
        assertEquals("hola mi amigo", binding.editTextOutputView.text.toString())
        // Copy is enabled once there is a translation.
        assertTrue(binding.btnCopy.isEnabled)

        binding.languageSwap.performClick()
        AppRobot.idle(700)
        // The swap exchanges the two language names.
        assertEquals("Spanish" to "English", binding.inputLanguageName.text.toString() to binding.outputLanguageName.text.toString())
        binding.editTextView.setText("mi amigo")
        // After the swap the query runs es to en.
        assertEquals("http://127.0.0.1:${server.address.port}/m?sl=es&tl=en&q=mi+amigo&hl=en", playTranslationPage())
        assertEquals("my friend", binding.editTextOutputView.text.toString())

        binding.editTextView.setText("")
        // Empty input disables copy and brings back the placeholder.
        assertFalse(binding.btnCopy.isEnabled)
        assertEquals(View.VISIBLE, binding.placeHolderLayout.visibility)

        // the bubble's menu opens the main app
        touch(bubble, MotionEvent.ACTION_DOWN, 20f, 220f)
        touch(bubble, MotionEvent.ACTION_UP, 20f, 220f)
        AppRobot.idle(100)
        service.popupBinding.btnHome.performClick()
        // The menu's home button starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun mainScreenStopsTheBubbleWhenItsPermissionsAreGone() {
        val (main, _) = bubbleOverAnotherApp()
        // Withdrawing both permissions while the bubble runs.
        permissions(false)
        // Bringing the main screen back makes it check the permissions again.
        main.start().resume()
        AppRobot.idle(100)
        // The main screen must have stopped the bubble service.
        assertEquals(TouchTranslatorService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // The floating preference is also turned off.
        assertFalse(MyApplication.getInstance().appComponent.preferencesProvider.get().isFloatingEnabled())
    }
}
