/*
 * Drives the dictionary screen end to end under Robolectric against two local servers, a
 * dictionary API and a translation page server, whose loopback base URLs are written into the
 * repository and the view model as each test instance is built. Every test opens the screen
 * through openDictionary, which fakes a Wi-Fi network before tapping the tile, then types and
 * searches through search and polls the binding's views for the outcome. The tests cover a found
 * word's cards, phonetics, audio and translation, the toast for an unknown or empty word, and a
 * picked language that holds through a swap and back on home.
 */
package app.dictionary

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.databinding.SettingsBinding
import app.model2.CountryModel
import app.ui.actions.LanguageSelectorDialog
import app.translate.OnlineTranslateViewModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import com.torrovel.languagetranslate.newUI.dictionary.NewDictionaryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import servers.DictionaryApiServer
import servers.LoopbackServer
import servers.TranslatePageServer
import start.AppRobot

/** The dictionary from the home tab's tile: a word's meanings, phonetics, pronunciation and translation; the lookup's failures. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class DictionaryJobTest {
    /**
     * Port 0 lets each server take a free port. JUnit builds a fresh test instance per test
     * method, so every test gets its own pair of servers and base URLs before it opens any screen.
     */
    private val dictionary = DictionaryApiServer.start(0).also { coroutines.DictionaryRepository.baseUrl = LoopbackServer.baseUrl(it) }
    private val pages = TranslatePageServer.start(0).also { OnlineTranslateViewModel.baseUrl = LoopbackServer.baseUrl(it) }

    /**
     * Runs after every test, so the pair started by this instance's field initializers does not
     * carry over into the next test.
     */
    @After
    fun stopServers() {
        dictionary.stop(0)
        pages.stop(0)
    }

    /** Opens the app on Wi-Fi and taps the home tab's dictionary tile. */
    private fun openDictionary(): Pair<NewDictionaryFragment, SettingsBinding> {
        val activity = AppRobot.openMainScreen().get()
        // The shadowed connectivity manager is given Wi-Fi capabilities for its active network, so
        // the screen sees a connection before any lookup is made.
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        AppRobot.tapHomeTile(activity, 1)
        // The cast fails if the tap did not land on the dictionary destination, and getBinding()!!
        // throws if the fragment has no binding yet.
        val screen = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as NewDictionaryFragment
        return screen to screen.getBinding()!!
    }

    /**
     * The short idle after the click lets the lookup start; callers still poll with waitUntil for
     * the result, because the server answers asynchronously.
     */
    private fun search(binding: SettingsBinding, word: String) {
        binding.etInputText.setText(word)
        binding.btnSearch.performClick()
        AppRobot.idle(700)
    }

    @Test
    fun lookedUpWordShowsMeaningsPhoneticsPlaysAndTranslates() {
        val (screen, binding) = openDictionary()
        search(binding, "book")
        // The details container only becomes visible once an answer has been bound, so it is the
        // signal that the lookup finished.
        AppRobot.waitUntil(120_000) { binding.wordDetailsContainer.visibility == View.VISIBLE }
        assertEquals("book", binding.tvWord.text.toString())
        // The answer for this word holds a single phonetic, so only the first label is filled and
        // the second is hidden.
        assertEquals("/bʊk/", binding.tvPhoneticsFirst.text.toString())
        assertEquals(View.GONE, binding.tvPhoneticsSecond.visibility)
        // Each card joins a part of speech, numbered definitions and their quoted examples
        // indented by four spaces. The answer has two parts of speech, so only two cards are
        // filled and the third card is hidden.
        assertEquals("Noun\n1. A set of printed pages bound together between covers.\n    \"I am reading a book about the sea.\"\n" +
            "2. A long written work, on paper or in electronic form.\n    \"Her first book sold very well.\"", binding.firstCard.exampleText.text.toString())
        assertEquals("Verb\n1. To reserve a seat, room or ticket in advance.\n    \"We booked a table for two.\"", binding.secondCard.exampleText.text.toString())
        assertEquals(View.GONE, binding.thirdCard.root.visibility)

        // the play button plays the phonetic's audio from the server
        val audio = "${LoopbackServer.baseUrl(dictionary)}/media/pronunciations/en/book-uk.wav"
        // The play button carries the audio URL in its tag, built from the loopback base, so the
        // expected URL follows whatever port the server took.
        assertEquals(audio, binding.phoneticsPlayFirst.tag)
        // Registers the URL with ShadowMediaPlayer so the player can prepare it; MediaInfo(400, 0)
        // means a 400 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), ShadowMediaPlayer.MediaInfo(400, 0))
        binding.phoneticsPlayFirst.performClick()
        AppRobot.idle(100)
        // The screen's own player is inspected, so the click must have both set this exact data
        // source and started playback.
        val player = shadowOf(screen.phoneticsAudioPlayer)
        assertEquals(DataSource.toDataSource(audio), player.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)

        // the word's translation into the output language (Spanish) comes from the online page; Robolectric's web view loads nothing, so play the browser
        val webView = MyApplication.getInstance().appComponent.translateOnlineProvider.get().webView
        val page = shadowOf(webView)
        // A load whose URL carries q=book shows that the word was sent for translation; only then
        // is the page answered.
        AppRobot.waitUntil(120_000) { page.lastLoadedUrl?.contains("q=book") == true }
        AppRobot.answerTranslationPage(webView)
        AppRobot.waitUntil(120_000) { binding.tvWordTranslation.text.isNotEmpty() }
        assertEquals("libro", binding.tvWordTranslation.text.toString())
    }

    @Test
    fun unknownWordAndEmptySearchShowTheLookupMessage() {
        val (_, binding) = openDictionary()
        // A word the server does not know gives exactly one toast, and the placeholder stays in
        // place of the details.
        search(binding, "qwertyzz")
        AppRobot.waitUntil(120_000) { ShadowToast.shownToastCount() == 1 }
        assertEquals("Can not get word details", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, binding.wordDetailsContainer.visibility)
        assertEquals(View.VISIBLE, binding.viewGroupPlaceholder.visibility)

        // An empty query ends in the same message; the toast count rising to 2 shows that a second
        // toast was raised.
        search(binding, "")
        AppRobot.waitUntil(120_000) { ShadowToast.shownToastCount() == 2 }
        assertEquals("Can not get word details", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, binding.wordDetailsContainer.visibility)
    }

    @Test
    fun aLanguagePickedFromThePickersRowsHoldsThroughTheSwapAndOnHome() {
        val (screen, binding) = openDictionary()
        val activity = screen.requireActivity() as MainActivity
        AppRobot.click(activity, R.id.outputSelectionLang)
        // single() fails unless exactly one language picker dialog is open.
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<LanguageSelectorDialog>().single()
        val list = picker.binding!!.listView
        AppRobot.waitUntil { list.height > 0 && list.childCount > 0 }
        // The German row is found by its id in the adapter's current list rather than by a fixed
        // position, so the test does not depend on the list's order.
        val row = picker.adapter!!.differ.currentList.indexOfFirst { (it as CountryModel).id == "de" }
        // RecyclerView only binds holders for rows that are laid out, so the list is scrolled and
        // idled before findViewHolderForAdapterPosition, which returns null otherwise.
        list.scrollToPosition(row)
        AppRobot.idle()
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        AppRobot.idle(700)
        picker.binding!!.btnApplySelection.performClick()
        AppRobot.idle(700)
        val labels = { binding.languageSelection.inputLanguageName.text.toString() to binding.languageSelection.outputLanguageName.text.toString() }
        // Only the output side was changed, so the input side keeps English.
        assertEquals("English" to "German", labels())

        AppRobot.click(activity, R.id.languageSwap)
        assertEquals("German" to "English", labels())
        // After backing out, home's own labels must show the swapped pair, which shows that the
        // choice is shared beyond the dictionary screen.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRobot.idle(1000)
        assertEquals("German" to "English", AppRobot.home(activity).binding!!.let { it.inputLangName.text.toString() to it.outputLangName.text.toString() })
    }
}
