/*
 * Checks the feedback screen opened from settings by capturing the e-mail intent that Submit
 * starts. openFeedback navigates there, and send taps Submit, pulls the mail intent out of the
 * chooser and returns its decoded mailto body. One test picks two topics, types a message and
 * feeds a screenshot back through the image picker result, then looks for each part in the body;
 * the other checks that Submit stays disabled until a topic is picked, and that an empty message
 * leaves out the message section.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.feedback.NewFeedbackFragment
import feedback.screenshots.FeedbackAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRobot

/** Feedback from settings: topics, message and screenshot go into the e-mail the send button builds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class FeedbackJobTest {
    private fun openFeedback(): MainActivity {
        val activity = AppRobot.openMainScreen().get()
        AppRobot.click(activity, R.id.more)
        AppRobot.click(activity, R.id.btnSettings)
        AppRobot.click(activity, R.id.feedback)
        // Fails early if the settings entry did not lead to the feedback screen.
        assertEquals(R.id.feedbackFragment, AppRobot.destination(activity))
        return activity
    }

    /** Taps Submit and returns the body of the e-mail offered in the chooser. */
    private fun send(activity: MainActivity): String {
        AppRobot.click(activity, R.id.btnSubmit)
        // The next started activity is the chooser, and the mail intent itself travels in its
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // The text after "body=" in the mailto URI is percent-decoded, so the checks below see
        // plain text with real newlines.
        return Uri.decode(mail.dataString!!.substringAfter("body="))
    }

    @Test
    fun topicsMessageAndScreenshotGoIntoTheEmail() {
        val activity = openFeedback()
        AppRobot.click(activity, R.id.chipCrash)
        AppRobot.click(activity, R.id.chipSlow)
        activity.findViewById<EditText>(R.id.feedbackText)!!.setText("The app closes on start")
        // No view of this screen starts the picker; its own picker action does, and the picked image comes back.
        val screen = AppRobot.navHostFragment(activity).childFragmentManager.primaryNavigationFragment as NewFeedbackFragment
        // The action is invoked directly, and its effect is read from the next activity started
        // for a result.
        FeedbackAction(screen, 3)()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The picker asks for any image type.
        assertEquals("image/*", picker.intent.type)
        // A resource image: the host JVM cannot decode picked content/file images (java.io is not opened to Robolectric).
        val image = Uri.parse("android.resource://${activity.packageName}/${R.drawable.ic_check}")
        // Returns RESULT_OK with the resource URI as data, which the screen takes as a picked
        // screenshot.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(image))
        AppRobot.idle(700)
        // The picked image appears as the single entry in the screenshot list.
        assertEquals(1, activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvScreenshots)!!.adapter!!.itemCount)

        val body = send(activity)
        // Each picked topic chip adds its own line that starts with "-".
        assertTrue(body, body.contains("-App crashes") && body.contains("-Slow load times"))
        assertTrue(body, body.contains("User Text feedback:\n\nThe app closes on start"))
        assertTrue(body, body.contains("Attached Image: $image"))
        // After sending, the app returns to the settings screen.
        assertEquals(R.id.newSettingsFragment, AppRobot.destination(activity))
    }

    @Test
    fun submitWaitsForATopicAndAnEmptyMessageSendsTheTopicsAlone() {
        val activity = openFeedback()
        // With no topic picked, Submit is disabled.
        assertFalse(activity.findViewById<View>(R.id.btnSubmit)!!.isEnabled)
        AppRobot.click(activity, R.id.chipOther)
        assertTrue(activity.findViewById<View>(R.id.btnSubmit)!!.isEnabled)
        val body = send(activity)
        assertTrue(body, body.contains("-Something else"))
        // With an empty message, the body holds the topic lines but no "User Text feedback"
        // section.
        assertFalse(body, body.contains("User Text feedback"))
    }
}
