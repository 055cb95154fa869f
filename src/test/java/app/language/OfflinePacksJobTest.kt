/*
 * Downloads the Spanish offline pack, translates with it on the input screen, and deletes it
 * again, checking the fragment's downloaded and available lists and the rows shown at each step.
 * openOfflinePacks reaches the screen through more and settings, and backToMain returns to home.
 * Because layOut measures and lays out a list tall enough to bind every row at once, row and
 * shownNames can read any position without scrolling.
 */
package app.language

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.CountryModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppRobot

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class OfflinePacksJobTest {
    private fun openOfflinePacks(activity: MainActivity): NewOfflineLanguagesFragment {
        AppRobot.click(activity, R.id.more)
        AppRobot.click(activity, R.id.btnSettings)
        AppRobot.click(activity, R.id.offlinePackage)
        val screen = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as NewOfflineLanguagesFragment
        // The available list fills asynchronously, so the screen is only returned once it has
        // entries.
        AppRobot.waitUntil { screen.availableLanguages.isNotEmpty() }
        return screen
    }

    /** Lays the whole list out, as if scrolled through. */
    private fun layOut(list: RecyclerView) {
        // Measuring at exactly 1080 wide and up to 40000 high lets the RecyclerView bind all rows
        // in one pass, so positions outside a phone-sized screen still have holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 40000)
    }

    /** The row of the language with code id. */
    private fun row(list: RecyclerView, languages: List<*>, id: String): View {
        layOut(list)
        // The position is the language's index in the fragment's list; an id that is missing gives
        // -1, a null holder, and the !! throws.
        return list.findViewHolderForAdapterPosition(languages.indexOfFirst { (it as CountryModel).id == id })!!.itemView
    }

    private fun shownNames(list: RecyclerView): List<String> {
        layOut(list)
        // childCount only counts rows that are laid out, which is why the list is laid out before
        // the names are read.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.languageName)!!.text.toString() }
    }

    /** Presses back until the main screen shows, then takes its home tab. */
    private fun backToMain(activity: MainActivity) {
        repeat(4) {
            // At most four back presses, each skipped once main is reached, with an idle between
            // them; the assertion below fails if four were not enough.
            if (AppRobot.destination(activity) != R.id.mainFragment) activity.onBackPressedDispatcher.onBackPressed()
            AppRobot.idle(1000)
        }
        assertEquals(R.id.mainFragment, AppRobot.destination(activity))
        AppRobot.click(activity, R.id.home)
        AppRobot.idle(1000)
    }

    @Test
    fun spanishPackIsDownloadedTranslatesOfflineAndIsDeleted() {
        val activity = AppRobot.openMainScreen().get()
        var screen = openOfflinePacks(activity)
        // At the start only English is downloaded.
        assertEquals(listOf("English"), shownNames(screen.binding.rvDownloadedLangs))

        row(screen.binding.rvAvailableLangs, screen.availableLanguages, "es").findViewById<View>(R.id.btnDownload)!!.performClick()
        AppRobot.idle()
        // The row's button opens a confirmation dialog, and the download only starts from that
        // dialog's own button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDownload)!!.performClick()
        AppRobot.waitUntil { screen.downloadedLanguages.size == 2 }
        assertEquals(listOf("English", "Spanish"), shownNames(screen.binding.rvDownloadedLangs))
        // A downloaded language moves out of the available list.
        assertTrue(screen.availableLanguages.none { (it as CountryModel).id == "es" })

        // Home's default pair is English to Spanish: both models are here, so no server is asked.
        backToMain(activity)
        AppRobot.click(activity, R.id.inputText)
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.inputTranslationFragment }
        val translator = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as InputTranslationFragment
        translator.viewBinding!!.etInputText.setText("Good evening")
        // Polls until the translated text appears, since the translation is produced
        // asynchronously.
        AppRobot.waitUntil { translator.viewBinding!!.tvTranslatedText.text.toString() == "buenas noches" }

        backToMain(activity)
        screen = openOfflinePacks(activity)
        row(screen.binding.rvDownloadedLangs, screen.downloadedLanguages, "es").findViewById<View>(R.id.btnDelete)!!.performClick()
        AppRobot.waitUntil { screen.downloadedLanguages.size == 1 }
        assertEquals(listOf("English"), shownNames(screen.binding.rvDownloadedLangs))
        // Deleting the pack puts Spanish back among the available languages.
        assertTrue(screen.availableLanguages.any { (it as CountryModel).id == "es" })
    }
}
