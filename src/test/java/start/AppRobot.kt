package start

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageSelectionDialog
import app.model2.CountryModel
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.main.MainFragment
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Opens the app as the launcher does and drives it for the job tests. */
object AppRobot {
    /**
     * An explicit class name with the launcher's action and category, as a tap on the app icon
     * sends.
     */
    fun launcherIntent(): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)

    /** Launches MainActivity, lets the splash count down, taps its start button and waits for the main screen. */
    fun openMainScreen(intent: Intent = launcherIntent()): ActivityController<MainActivity> {
        // Providers go first, because the activity's start may use ML Kit, which they set up.
        installProviders()
        // The debounce time of the last click is static; the clock restarts with each test, as with each process.
        app.ui.helpers2.ClickTracker.lastClickTime = 0L
        // setup() takes the activity through create, start and resume to a visible window.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        // The continue button shows only once the splash has counted down; waitUntil advances the
        // clock for it.
        waitUntil { activity.findViewById<View>(R.id.btnContinue)?.visibility == View.VISIBLE }
        click(activity, R.id.btnContinue)
        // The main screen's tab container must exist as well as the destination.
        waitUntil { destination(activity) == R.id.mainFragment && activity.findViewById<View>(R.id.fragmentContainer) != null }
        idle(1000)
        return controller
    }

    /** Creates the manifest's content providers (ML Kit's start-up), as Android does before the app runs. */
    @Suppress("UNCHECKED_CAST")
    fun installProviders() {
        // Static state outlives a test within one JVM: ML Kit starts once, as in one process.
        if (runCatching { com.google.mlkit.common.sdkinternal.MlKitContext.getInstance() }.isSuccess) return
        // providers is null when the manifest declares none, and then nothing is created.
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            // Each provider is created with its ProviderInfo, so it gets the authority the
            // manifest gives it.
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** Runs the main looper's due tasks, then advances its clock by ms. */
    fun idle(ms: Long = 0) {
        // idle() runs only the tasks due now; idleFor then moves the clock on and runs what falls
        // due on the way.
        shadowOf(Looper.getMainLooper()).idle()
        if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
    }

    /** Advances the clock in steps, giving real background threads short waits, until done() holds
     *  (for timeoutMs of the clock, and at least 30 s of real time on a slow machine). */
    fun waitUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
        // done() is checked before the first step, so a condition that already holds costs no
        // time.
        var spent = 0L
        val start = System.nanoTime()
        while (!done()) {
            // This fails only when both budgets are spent. With the default 20000 ms the clock
            // runs out after 200 rounds, about 2 s of real sleep. The 30 s real limit then
            // decides: roughly 3000 rounds, 300 s of clock.
            check(spent < timeoutMs || System.nanoTime() - start < 30_000_000_000L) { "condition not met after $timeoutMs ms" }
            // The real sleep gives background threads, which the looper clock does not drive, time
            // to progress.
            Thread.sleep(10)
            idle(100)
            spent += 100
        }
    }

    fun navHostFragment(activity: MainActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    fun navController(activity: MainActivity): NavController = navHostFragment(activity).navController

    fun destination(activity: MainActivity): Int? = navController(activity).currentDestination?.id

    /** The home tab's screen, a child of the main screen. */
    fun home(activity: MainActivity): NewHomeFragment =
        (navHostFragment(activity).childFragmentManager.primaryNavigationFragment as MainFragment)
            .childFragmentManager.findFragmentById(R.id.fragmentContainer) as NewHomeFragment

    /** Taps the home tab's tile at this position of its list. */
    fun tapHomeTile(activity: MainActivity, position: Int) {
        // The tile list is taken as the home view's second child, so changing the order of that
        // layout breaks this.
        val tiles = (home(activity).requireView() as ViewGroup).getChildAt(1) as RecyclerView
        tiles.scrollToPosition(position)
        idle()
        tiles.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(1000)
    }

    /** In the open language picker, taps the language with this code, then Apply. */
    fun pickLanguage(activity: FragmentActivity, code: String) {
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<LanguageSelectionDialog>().single()
        val list = picker.binding!!.separator
        // The ?: 0 covers an adapter that is not set yet.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // a dialog's list gets no layout pass here: lay it out tall enough for its rows
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 40000)
        // Positions come from the differ's current list, which is what the adapter shows. The
        // index is -1 when no row has the code, and the holder lookup then gives null.
        val row = picker.adapter!!.differ.currentList.indexOfFirst { (it as CountryModel).id == code }
        list.scrollToPosition(row)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle(700)
        // Apply is tapped only after the row's own 700 ms, past the click debounce.
        picker.binding!!.btnApplySelection.performClick()
        idle(700)
    }

    /** Robolectric's web view loads nothing: plays the browser for the app's translation page, fetching the page it was
     *  sent to from the local server, finishing it and answering the page script with its result. Returns the page URL. */
    fun answerTranslationPage(webView: WebView): String {
        val page = shadowOf(webView)
        // Reads the last loaded URL over the network, so it must point at a running server.
        val html = URL(page.lastLoadedUrl).readText()
        // The page is reported finished before the script's answer, in a browser's order.
        page.webViewClient.onPageFinished(webView, page.lastLoadedUrl)
        // evaluateJavascript hands back a JSON value, hence quote(). The lazy match takes the
        // first result container. Since "." stops at line breaks, its text must be on one line,
        // and !! fails if it is absent.
        page.lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(Regex("class=\"result-container\">(.*?)</div>").find(html)!!.groupValues[1]))
        idle(100)
        return page.lastLoadedUrl
    }

    /** Clicks the view as a user taps it, shown and with a size, then lets 700 ms pass (the app's click listeners debounce 600 ms). */
    fun click(activity: MainActivity, id: Int) {
        val view = activity.findViewById<View>(id) ?: error("no view ${activity.resources.getResourceName(id)}")
        // performClick alone works on a view that is gone, under a hidden parent or not laid out.
        // This check makes the tap fail there, as a user's would.
        check(view.isShown && view.width > 0 && view.height > 0) { "${activity.resources.getResourceName(id)} is not shown or has no size" }
        view.performClick()
        idle(700)
    }

    /** Draws the window into target/<name>.png. */
    fun screenshot(activity: MainActivity, name: String): File {
        val decor = activity.window.decorView
        // createBitmap throws when the decor view is 0 wide or 0 high, i.e. before the window is
        // laid out.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The path is relative to the test's working directory, and writing fails if the target
        // folder does not exist.
        val file = File("target/$name.png")
        // PNG is lossless, so the quality of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
