/*
 * Drives the bookmarks screen from start to end under Robolectric. It seeds two bookmarked
 * translations and a bookmarked conversation, translates and bookmarks a third sentence on the
 * input screen, then goes home, More, Bookmarks and checks both tabs, a single removal and a
 * multi-select delete. Repository calls go through io, and the UI is advanced with AppRobot's idle
 * and waitUntil. A TranslatePageServer answers translations for the whole test. The one test
 * depends on step order, because each later assertion counts the bookmarks the earlier steps left
 * behind.
 */
package app.bookmarks

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.list.BookmarkViewHolder
import app.model2.NewConversationModel
import app.model2.ParentConversationModel
import app.model2.TranslationModel
import app.translate.OnlineTranslateViewModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.common.app.MyApplication
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment
import java.util.concurrent.Executors
import keyboard.KeyboardVisibilityDetector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import servers.LoopbackServer
import servers.TranslatePageServer
import start.AppRobot

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class BookmarksJobTest {
    /**
     * Port 0 lets the system choose a free port. The base URL is written while the test instance
     * is built, so it is in place before any screen translates anything.
     */
    private val server = TranslatePageServer.start(0).also { OnlineTranslateViewModel.baseUrl = LoopbackServer.baseUrl(it) }
    /**
     * Both this and repository are getters, so each use reads the application's current component
     * instead of holding one.
     */
    private val component get() = MyApplication.getInstance().appComponent
    private val repository get() = component.translationRepositoryProvider.get()

    @After
    fun stopServer() = server.stop(0)

    /**
     * Runs the work on a new single-thread executor and blocks in get(), so repository calls run
     * off the test thread while the test still receives their result; an exception thrown inside
     * work reaches the caller wrapped by get().
     */
    private fun <T> io(work: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { work() }.get()

    /**
     * Sorting makes comparisons independent of the repository's order: favourites returned as
     * "thank you", "apple" become ["apple", "thank you"].
     */
    private fun bookmarked() = io { repository.getFavourites().map { it.fromText } }.sortedBy { it }

    /** Robolectric's web view loads nothing: fetch the page from the server and answer the page script. */
    private fun loadTranslationPage() {
        val webView = component.translateOnlineProvider.get().webView
        val page = shadowOf(webView)
        // The wait ends only once the app has given the shadow web view a client, which means it
        // has started a page load that can now be answered.
        AppRobot.waitUntil { page.webViewClient != null }
        AppRobot.answerTranslationPage(webView)
    }

    /**
     * Walks the tree depth first and keeps the text of every TextView leaf, whether it is visible
     * or not; other leaves add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** The texts of the bookmarked translations the list shows, top to bottom. */
    private fun rows(list: RecyclerView): List<String> {
        // A hidden list counts as having no rows, so a wait for an empty list also ends when the
        // screen hides the list.
        if (list.visibility != View.VISIBLE) return emptyList()
        return (0 until list.adapter!!.itemCount).map {
            // Scrolling to each position and idling makes RecyclerView bind a holder there. An
            // unbound position gives the string "null" through the nullable toString, so waits
            // that compare the row texts keep polling until every row is bound.
            list.scrollToPosition(it); AppRobot.idle()
            (list.findViewHolderForAdapterPosition(it) as BookmarkViewHolder?)?.binding?.fromText?.text.toString()
        }
    }

    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position); AppRobot.idle()
        // The !! throws if no holder was bound at the position after scrolling.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun bookmarkedTranslationShowsUnderBookmarksIsRemovedAndSelectedOnesDeleted() {
        // earlier bookmarks: two translations and a conversation (the conversation screen bookmarks those)
        io {
            // Both seeds are stored already marked as favourites, with one fixed timestamp.
            listOf("apple" to "manzana", "good morning" to "buenos días").forEach { (from, to) ->
                repository.insertTranslationIfNotExists(TranslationModel(fromText = from, toText = to, inputLang = "en", outputLang = "es", isFavourite = true, timestamp = 1_700_000_000_000L))
            }
            val conversations = component.newConversationWrapperUseCaseProvider.get()
            // The id returned for the new conversation becomes the titleId of its single line,
            // which ties that line to the "Trip" conversation.
            val id = conversations.insertConversation(ParentConversationModel(0, "Trip", 1_700_000_000_000L, true))
            conversations.insertNewConversationUseCase.invoke(NewConversationModel(0, "where is the station", "dónde está la estación", "en", "es", true, false, 1_700_000_000_000L, titleId = id))
        }
        val controller = AppRobot.openMainScreen()
        val activity = controller.get()

        // translate a sentence, then bookmark it
        AppRobot.click(activity, R.id.inputText)
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.inputTranslationFragment }
        val translator = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as InputTranslationFragment
        translator.viewBinding!!.etInputText.setText("Thank you")
        loadTranslationPage()
        KeyboardVisibilityDetector.instances.values.forEach { it.lastVisible = true; it.onGlobalLayout() }
        // The saved text is matched as "thank you" although "Thank you" was typed, so the wait
        // expects the lower-case form the repository keeps.
        AppRobot.waitUntil { io { repository.getAllTranslations() }.any { it.fromText == "thank you" } }
        AppRobot.click(activity, R.id.btnBookmarkFragment)
        // Bookmarking is checked in the database before the screens change; the list must hold the
        // two seeds plus the new entry.
        AppRobot.waitUntil { bookmarked() == listOf("apple", "good morning", "thank you") }

        // home, More tab, Bookmarks
        activity.onBackPressedDispatcher.onBackPressed(); AppRobot.idle(1000)
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.mainFragment }
        AppRobot.click(activity, R.id.more); AppRobot.idle(1000)
        AppRobot.click(activity, R.id.bookmarkLayout)
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.bookmarksFragment }
        val screen = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as BookmarksFragment
        val list = screen.binding!!.rvBookmarks
        // The list is sorted alphabetically here, matching the order of bookmarked().
        AppRobot.waitUntil { rows(list) == listOf("apple", "good morning", "thank you") }
        // Position 2 is still bound, because rows scrolled through every position. Its output must
        // be the server's answer for "thank you".
        assertEquals("gracias", (list.findViewHolderForAdapterPosition(2) as BookmarkViewHolder).binding.toText.text.toString())

        // the conversation tab, and back
        AppRobot.click(activity, R.id.tvConversation)
        // a date header, then the conversation
        AppRobot.waitUntil { list.adapter !is app.bookmarks.list.BookmarkAdapter && (list.adapter?.itemCount ?: 0) == 2 }
        // Position 0 holds the date header, so the conversation card is at position 1.
        assertTrue(texts(row(list, 1)).containsAll(listOf("where is the station", "dónde está la estación")))
        val card = row(list, 1)
        // The card shows language names, not codes: "en" appears as "English" and "es" as
        // "Spanish".
        assertEquals(listOf("Trip", "where is the station", "English", "dónde está la estación", "Spanish"),
            listOf(R.id.tvTitle, R.id.tvInputText, R.id.tvInputLanguage, R.id.tvOutputText, R.id.tvOutputLanguage).map { card.findViewById<TextView>(it)!!.text.toString() })
        AppRobot.click(activity, R.id.tvAllHistory)
        // Waiting on the adapter type as well as the count makes sure the three rows come from the
        // translations adapter and not from the conversation tab's adapter.
        AppRobot.waitUntil { list.adapter is app.bookmarks.list.BookmarkAdapter && rows(list).size == 3 }

        // remove one: its details, the bookmark button, close
        row(list, 0).findViewById<View>(R.id.btnViewDetails)!!.performClick(); AppRobot.idle(700)
        // The latest dialog is the details dialog that the btnViewDetails tap opened, so its
        // bookmark button toggles the "apple" bookmark off.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnBookmark)!!.performClick(); AppRobot.idle(700)
        dialog.findViewById<View>(R.id.btnClose)!!.performClick(); AppRobot.idle(700)
        AppRobot.waitUntil { rows(list) == listOf("good morning", "thank you") }
        // The removal is checked in the database too, not only on screen.
        assertEquals(listOf("good morning", "thank you"), bookmarked())

        // select several and delete: the translations stay in the history, unbookmarked
        row(list, 0).performLongClick(); AppRobot.idle(700)
        // The long click on row 0 starts selection mode, and a plain click on row 1 then adds that
        // row, which gives "2 selected".
        row(list, 1).performClick(); AppRobot.idle(700)
        assertEquals("2 selected", screen.binding!!.tvSelectedCount.text.toString())
        AppRobot.click(activity, R.id.btnDelete)
        // The placeholder is shown once no bookmarks remain; the list itself is hidden, as the
        // next assertions check.
        AppRobot.waitUntil { screen.binding!!.viewGroupsPlaceHolder.visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), bookmarked())
        assertEquals(View.GONE, list.visibility)
        // All three translations are still in the history; the delete only cleared their bookmark
        // flag.
        assertEquals(listOf("apple", "good morning", "thank you"), io { repository.getAllTranslations().map { it.fromText } }.sortedBy { it })

        // a selected conversation is likewise only unbookmarked: it stays in the history
        AppRobot.click(activity, R.id.tvConversation)
        AppRobot.waitUntil { list.adapter !is app.bookmarks.list.BookmarkAdapter && (list.adapter?.itemCount ?: 0) == 2 }
        // A long click on the single conversation card selects it, so the count reads "1
        // selected".
        row(list, 1).performLongClick(); AppRobot.idle(700)
        assertEquals("1 selected", screen.binding!!.tvSelectedCount.text.toString())
        AppRobot.click(activity, R.id.btnDelete)
        // A lambda, so each call reads the conversation from the database again.
        val trip = { io { component.newConversationWrapperUseCaseProvider.get().getConversationByTitle("Trip") } }
        // The != true test also accepts null (conversation gone), so the next line checks that the
        // conversation still exists with its flag false.
        AppRobot.waitUntil { trip()?.isFavourite != true && list.visibility == View.GONE }
        assertEquals(false, trip()?.isFavourite)
    }
}
