package app.translate

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class TranslateViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * These fields are plain mutable state with no synchronization, so they should be written from
     * one thread.
     */
    var startTime: Long = 0
    var isRunning: Boolean = false
    var inputText: String = ""
    var sourceLang: String = ""
    var targetLang: String = ""
    var outputText: String = ""
    var errorCode: Int = 0
    /** The home screen's last shown translation (trimmed, lower case), so a repeat is not saved twice. */
    var lastTranslation: String = ""
}
