package conversationactions

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import permissionlog.PermissionErrorLog

/** Once the microphone may be used, the conversation screen starts listening (kind 1). */
class ConversationActionRunner(
    private val fragment: ConversationFragment,
    private val activity: FragmentActivity,
    private val kind: Int
) : PermissionErrorLog() {
    override fun onPermissionGranted() {
        // The grant can come after the fragment is detached, and recognition is not started then.
        if (fragment.isAdded) fragment.startSpeechRecognition()
    }
}
