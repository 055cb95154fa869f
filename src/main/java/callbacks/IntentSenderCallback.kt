package callbacks

import android.content.IntentSender

/** Hands on an IntentSender to be launched (e.g. a document picker's or a consent screen's). */
fun interface IntentSenderCallback {
    /**
     * The receiver launches the sender, and this interface only hands it on.
     */
    fun onIntentSender(intentSender: IntentSender)
}
