/*
 * A Robolectric test of the spelling check reached from a home tile. The check runs against a
 * local spelling server. The test covers empty input, a sentence with corrections listed and
 * applied, reading the result aloud twice, and a correct sentence that yields no corrections.
 * Every step runs on one fragment binding, taken after the tile opens the screen.
 */
package app.dictionary

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.elvaNia.NewElvaNiaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import servers.LoopbackServer
import servers.SpellingServer
import start.AppRobot

/** The spelling check from the home tab's tile: corrections listed and applied; a correct sentence has none. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SpellingJobTest {
    /**
     * The correction data source is pointed at a server on a free port before the screen opens.
     * stopServer closes the server after the test.
     */
    private val server = SpellingServer.start(0).also { elvania.NetworkWorkCorrectionDataSource.baseUrl = LoopbackServer.baseUrl(it) }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun misspeltSentenceShowsCorrectionsAndApplyingCorrectsItCorrectSentenceShowsNone() {
        val activity = AppRobot.openMainScreen().get()
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network is given a Wi-Fi transport before the tile is tapped.
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        AppRobot.tapHomeTile(activity, 6)
        val binding = (AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as NewElvaNiaFragment).defaultValue!!

        AppRobot.click(activity, R.id.btnCheckSpelling)
        // With an empty input field, the check does not run and only a toast shows.
        assertEquals("Please enter a valid input", ShadowToast.getTextOfLatestToast())

        binding.etInputText.setText("I hav a beautifull dog")
        AppRobot.click(activity, R.id.btnCheckSpelling)
        val list = binding.rvCorrection
        // The wait allows up to 120 seconds for the corrections to arrive.
        AppRobot.waitUntil(120_000) { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, binding.viewGroupsRvCorrection.visibility)
        assertEquals("Showing corrections", binding.btnCheckSpelling.text.toString())
        // The list is laid out at 1080 by 2000 px so its rows exist as child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        // The first line of each row has the form wrong word, arrow, correction, in the order the
        // words appear in the sentence.
        assertEquals(listOf("hav → have", "beautifull → beautiful"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.lines().first() })

        AppRobot.click(activity, R.id.btnApplyCorrection)
        assertEquals("I have a beautiful dog", binding.etInputText.text.toString())
        assertEquals(View.VISIBLE, binding.layoutTwo.visibility)
        // the speaker reads the text out; once it is done, the next tap reads it again
        repeat(2) {
            AppRobot.click(activity, R.id.btnSpeaker)
            AppRobot.idle(1000)
        }
        assertEquals(listOf("I have a beautiful dog", "I have a beautiful dog"), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList)

        // Refresh resets the screen before the corrected sentence is typed in again.
        AppRobot.click(activity, R.id.btnRefresh)
        binding.etInputText.setText("I have a beautiful dog")
        AppRobot.click(activity, R.id.btnCheckSpelling)
        AppRobot.waitUntil(120_000) { ShadowToast.getTextOfLatestToast() == "No wrong words found" }
        // When nothing is wrong, the corrections group stays hidden.
        assertEquals(View.GONE, binding.viewGroupsRvCorrection.visibility)
    }
}
