/*
 * Runs one of three feedback-screen actions chosen by kind. Kind 0 returns a new
 * ScreenshotsAdapter for the fragment. Kinds 1 and 2 make the same navigation call. Every other
 * kind opens the system document picker for images.
 */
package feedback.screenshots

import android.content.Intent
import app.util2.AdLayoutUtils
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.feedback.NewFeedbackFragment
import nav.AdListener2

class FeedbackAction(val fragment: NewFeedbackFragment, val kind: Int) :
    Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0-> {
                ScreenshotsAdapter(fragment.requireContext(), fragment)
            }
            else->{
                when (kind) {
                    2-> {
                        val navOptions = AdListener2(false, false, R.id.feedbackFragment, true, false, -1, -1, -1, -1)
                        // Passes the feedback destination and actSetLanguage, with no arguments
                        // bundle.
                        AdLayoutUtils.navigateIfCurrentDefault(fragment, R.id.feedbackFragment, R.id.actSetLanguage, null, navOptions, 4)
                        Unit
                    }
                    1-> {
                        val navOptions2 = AdListener2(false, false, R.id.feedbackFragment, true, false, -1, -1, -1, -1)
                        AdLayoutUtils.navigateIfCurrentDefault(fragment, R.id.feedbackFragment, R.id.actSetLanguage, null, navOptions2, 4)
                        Unit
                    }
                    else-> {
                        val host = fragment
                        val getContent =  Intent("android.intent.action.OPEN_DOCUMENT")
                        getContent.addCategory("android.intent.category.OPENABLE")
                        getContent.setType("image/*")
                        host.resultLauncher.launch(getContent)
                        Unit
                    }
                }
            }
        }
    }
}
