package tasks

import com.torrovel.languagetranslate.newUI.phrases.PhrasesFragment

/** Kind 17 refreshes the phrases screen's language labels once it has settled, if still shown. */
class DelayedTask(private val target: Any, private val kind: Int) : Runnable {
    /**
     * Other kinds do nothing, and isAdded skips a fragment that has left in the meantime.
     */
    override fun run() {
        when (kind) {
            17 -> (target as PhrasesFragment).let { if (it.isAdded) it.onLanguageChanged() }
        }
    }
}
