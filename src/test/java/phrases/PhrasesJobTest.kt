/*
 * Covers the phrases feature reached from the home tab. openEssentials taps home tile 3, opens the
 * Essentials category and returns the inner phrases screen. The first test checks the first phrase
 * pair and switches the target to French through the picker. It then speaks, copies, shares and
 * bookmarks that phrase and swaps the pair. The second test filters the list by search. row and
 * tap scroll a RecyclerView and idle before use, so that the holder at that position exists.
 */
package phrases

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.callbacks.HomeCallbackHolder
import app.language.LanguageSelectionDialog
import app.model2.CountryModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import com.torrovel.languagetranslate.newUI.main.MainFragment
import com.torrovel.languagetranslate.newUI.phrasesDisplay.InnerPhrasesDisplayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phrases.ui.PhraseViewHolder
import start.AppRobot

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PhrasesJobTest {
    @Test
    fun phrasesTileOpensCategoryInChosenPairThenSpeaksCopiesSharesBookmarks() {
        val (activity, inner) = openEssentials()
        val list = inner.binding!!.phrasesList
        // The list fills after the screen opens, so rows are read only once the adapter has items.
        AppRobot.waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals("Hello" to "Hola", row(list, 0).fromBinding.let { it.txtInput.text.toString() to it.txtOutput.text.toString() })

        // the output language of the pair: French, through the screen's language picker
        inner.binding!!.exitBinding.outputSelectionLang.performClick(); AppRobot.idle(700)
        // These are the same steps as AppRobot.pickLanguage, except that the French row is found
        // in the picker's languageItems.
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<LanguageSelectionDialog>().single()
        AppRobot.waitUntil { (picker.adapter?.itemCount ?: 0) > 0 }
        val languages = picker.binding!!.separator
        // The dialog's list gets no layout pass, so it is laid out 1080 wide and up to 40000 tall,
        // which lets the French row get a holder.
        languages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST))
        languages.layout(0, 0, 1080, 40000)
        val french = picker.languageItems.indexOfFirst { it.id == "fr" }
        languages.scrollToPosition(french)
        languages.findViewHolderForAdapterPosition(french)!!.itemView.performClick(); AppRobot.idle(700)
        picker.binding!!.btnApplySelection.performClick(); AppRobot.idle(700)
        // The list reloads for the new pair: row 0 keeps Hello as input, and its output turns into
        // Bonjour.
        AppRobot.waitUntil { row(list, 0).fromBinding.txtOutput.text.toString() == "Bonjour" }
        assertEquals("Hello", row(list, 0).fromBinding.txtInput.text.toString())
        // A local function, so every call reads the labels again after a change.
        fun labels() = inner.binding!!.let { it.englishLabel.text.toString() to it.spanishLabel.text.toString() }
        assertEquals("English" to "French", labels())

        val phrase = row(list, 0).fromBinding
        phrase.btnSpeaker.performClick(); AppRobot.idle(700)
        assertEquals("Bonjour", shadowOf(inner.textToSpeech).lastSpokenText)
        phrase.btnCopy.performClick(); AppRobot.idle(700)
        assertEquals("Bonjour", activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        phrase.btnShare.performClick(); AppRobot.idle(700)
        val chooser = shadowOf(activity).nextStartedActivity
        // Share starts a chooser, and the intent wrapped inside it carries the source and the
        // translation on two lines.
        assertEquals("Hello\nBonjour", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        phrase.btnFullMode.performClick(); AppRobot.idle(700)
        // The favourites are read through the history use case's repository, on a background
        // thread.
        val history = MyApplication.getInstance().appComponent.historyWrapperUseCaseProvider.get()
            .getAllHistoryItemsUseCase.translationRepository
        // After full mode, this polls until the lowercased pair hello/bonjour is stored as a
        // favourite.
        AppRobot.waitUntil { java.util.concurrent.Executors.newSingleThreadExecutor().submit<Boolean> { history.getFavourites().any { it.fromText == "hello" && it.toText == "bonjour" } }.get() }

        inner.binding!!.exitBinding.languageSwap.performClick(); AppRobot.idle(700)
        // Swapping reverses the two labels.
        assertEquals("French" to "English", labels())
    }

    @Test
    fun phraseSearchListsMatchesAndShowsThePlaceholderWhenNoneMatch() {
        val (activity, inner) = openEssentials()
        val binding = inner.binding!!
        AppRobot.waitUntil { binding.phrasesList.adapter!!.itemCount > 0 }
        AppRobot.click(activity, R.id.btnSearch)
        // With submit false the list still filters: zzzz matches nothing, so the list is empty and
        // the placeholder shows.
        binding.searchView.setQuery("zzzz", false); AppRobot.idle(700)
        assertEquals(0, binding.phrasesList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.placeHolder.visibility)
        // A Spanish word finds the Hello row, so the search also matches the translated side, and
        // the placeholder hides again.
        binding.searchView.setQuery("hola", false); AppRobot.idle(700)
        assertEquals(View.INVISIBLE, binding.placeHolder.visibility)
        assertEquals("Hello", row(binding.phrasesList, 0).fromBinding.txtInput.text.toString())
    }

    /** From the home tab's phrases tile, opens the Essentials category. */
    private fun openEssentials(): Pair<MainActivity, InnerPhrasesDisplayFragment> {
        val activity = AppRobot.openMainScreen().get()
        val main = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as MainFragment
        val home = main.childFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        // The tile list is the RecyclerView whose adapter is a HomeCallbackHolder; the wait below
        // shows that position 3 opens the phrases screen.
        tap(find(home.requireView()) { it is RecyclerView && it.adapter is HomeCallbackHolder } as RecyclerView, 3)
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.phrasesFragment }
        AppRobot.click(activity, R.id.btnEssentials)
        AppRobot.waitUntil { AppRobot.destination(activity) == R.id.innerPhrasesDisplayFragment }
        return activity to AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as InnerPhrasesDisplayFragment
    }

    private fun row(list: RecyclerView, position: Int): PhraseViewHolder {
        // Scrolling and then idling binds the row; without that, findViewHolderForAdapterPosition
        // can return null and the cast fails.
        list.scrollToPosition(position); AppRobot.idle()
        return list.findViewHolderForAdapterPosition(position) as PhraseViewHolder
    }

    private fun tap(list: RecyclerView, position: Int) {
        list.scrollToPosition(position); AppRobot.idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick(); AppRobot.idle(700)
    }

    /**
     * Searches depth first, the parent before its children, and returns the first view that
     * matches, or null if none does.
     */
    private fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }
}
