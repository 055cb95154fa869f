/*
 * Checks the translation history screen against rows saved straight into the app's repository.
 * Seeding and reading go through io, which runs the repository call on a worker thread and blocks
 * for its result, while rows and row scroll the RecyclerView so that each holder is bound before
 * it is read. One test sorts by date descending, searches, opens the details dialog, deletes a
 * single row and then clears all, checking both the list and the stored rows; the other reaches
 * history from the more tab.
 */
package app.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.history.ui.HistoryGroupViewHolder
import app.model2.TranslationModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppRobot

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class HistoryJobTest {
    /**
     * This is a getter, so every access asks the app component's provider anew instead of holding
     * one repository in the test.
     */
    private val repository get() = MyApplication.getInstance().appComponent.translationRepositoryProvider.get()

    /**
     * Runs the work on a new single-thread executor and blocks on the Future, so repository calls
     * stay off the test's main thread; a failure surfaces as the exception thrown by get.
     */
    private fun <T> io(work: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { work() }.get()

    /**
     * Sorted alphabetically, so the check does not depend on the order the repository returns rows
     * in.
     */
    private fun saved() = io { repository.getAllTranslations().map { it.fromText } }.sortedBy { it }

    /** The texts of the rows the list shows, top to bottom. */
    private fun rows(list: RecyclerView): List<String> {
        // A hidden list counts as no rows, which matches the empty state shown after clear all.
        if (list.visibility != View.VISIBLE) return emptyList()
        // Each position is scrolled to and idled so its holder exists; a holder that is still
        // missing yields the text "null" rather than an exception.
        return (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it); AppRobot.idle()
            (list.findViewHolderForAdapterPosition(it) as HistoryGroupViewHolder?)?.binding?.fromText?.text.toString()
        }
    }

    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position); AppRobot.idle()
        // Throws if no holder is bound at that position even after the scroll and idle.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun savedTranslationsListNewestFirstSearchOpenDeleteOneAndClearAll() {
        // translations saved earlier, one minute apart
        io { listOf("good morning" to "buenos días", "apple" to "manzana", "thank you" to "gracias").forEachIndexed { i, (from, to) ->
            repository.insertTranslationIfNotExists(TranslationModel(fromText = from, toText = to, inputLang = "en", outputLang = "es", timestamp = 1_700_000_000_000L + i * 60_000L))
        } }
        val activity = AppRobot.openMainScreen().get()
        AppRobot.click(activity, R.id.inputText)
        // History is reached from the input translation screen, so the test waits for that
        // destination before tapping the history button.
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.inputTranslationFragment }
        AppRobot.click(activity, R.id.btnHistory)
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.mainHistoryFragment }
        val screen = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as NewHistoryFragment
        val binding = screen.binding!!
        val list = binding.recentRv
        // Polls until all three seeded rows are shown, since the list fills asynchronously.
        AppRobot.waitUntil { rows(list).size == 3 }

        // the sort sheet: by date, newest first
        AppRobot.click(activity, R.id.btnSorting)
        val sheet = ShadowDialog.getLatestDialog()
        // Date created, then descending, then apply are clicked in this order, with a pause after
        // each so the sheet takes every choice before the next one.
        for (id in listOf(R.id.dateCreatedLayout, R.id.tvDescending, R.id.btnApply)) { sheet.findViewById<View>(id)!!.performClick(); AppRobot.idle(700) }
        // The timestamps grow by 60_000 ms per item, so "thank you" (i = 2) is newest and comes
        // first.
        AppRobot.waitUntil { rows(list) == listOf("thank you", "apple", "good morning") }

        // search on either text
        AppRobot.click(activity, R.id.btnSearch)
        // "GRAC" only appears in "gracias", a translated text in a different case, so the single
        // row shows that search looks at the target text too and ignores case.
        binding.searchView.setQuery("GRAC", false); AppRobot.idle(700)
        assertEquals(listOf("thank you"), rows(list))
        AppRobot.click(activity, R.id.btnCross)
        // The cross clears the search, and the full list of three returns.
        AppRobot.waitUntil { rows(list).size == 3 }

        // open one: the dialog shows both texts
        row(list, 1).findViewById<View>(R.id.btnViewDetails)!!.performClick(); AppRobot.idle(700)
        // Row 1 in newest-first order is "apple", so the dialog shows its source and translated
        // texts.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("apple" to "manzana", dialog.findViewById<android.widget.TextView>(R.id.inputFullText)!!.text.toString() to dialog.findViewById<android.widget.TextView>(R.id.outputFullText)!!.text.toString())
        dialog.dismiss(); AppRobot.idle(700)

        // delete one: long press selects it, delete removes it
        row(list, 1).performLongClick(); AppRobot.idle(700)
        // The long press enters selection mode and counts the pressed row.
        assertEquals("1 selected", binding.bodyText.text.toString())
        AppRobot.click(activity, R.id.btnDelete)
        AppRobot.waitUntil { rows(list) == listOf("thank you", "good morning") }
        // The list keeps newest-first order, while saved() sorts alphabetically, so the same two
        // texts appear in opposite orders here.
        assertEquals(listOf("good morning", "thank you"), saved())

        // clear all: select all, delete; the empty state shows
        row(list, 0).performLongClick(); AppRobot.idle(700)
        AppRobot.click(activity, R.id.btnSelectAll)
        // Select all marks both remaining rows, including the one already pressed, giving a count
        // of 2.
        assertEquals("2 selected", binding.bodyText.text.toString())
        AppRobot.click(activity, R.id.btnDelete)
        AppRobot.waitUntil { binding.noHistoryLayout.visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), saved())
        // With no rows left, the list is hidden and the empty-state layout shows the no-history
        // subtitle.
        assertEquals(View.GONE, list.visibility)
        assertEquals(activity.getString(R.string.no_text_history), binding.subtitleText.text.toString())
    }

    @Test
    fun historyFromTheMoreTabShowsTheSavedTranslations() {
        io { repository.insertTranslationIfNotExists(TranslationModel(fromText = "apple", toText = "manzana", inputLang = "en", outputLang = "es", timestamp = 1_700_000_000_000L)) }
        val activity = AppRobot.openMainScreen().get()
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.mainFragment }
        AppRobot.click(activity, R.id.more); AppRobot.idle(1000)
        AppRobot.click(activity, R.id.historyLayout)
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.mainHistoryFragment }
        val screen = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as NewHistoryFragment
        // The single seeded row reaching the list confirms that this second route opens the same
        // history screen.
        AppRobot.waitUntil { rows(screen.binding!!.recentRv) == listOf("apple") }
    }
}
