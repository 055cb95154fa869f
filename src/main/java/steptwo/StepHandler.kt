package steptwo

import com.torrovel.languagetranslate.ui.startingSteps.StepThreeFragment

/** After a model was deleted, the language step reloads its downloaded languages. */
class StepHandler(private val fragment: StepThreeFragment, private val kind: Int) : (Any?) -> Unit {
    /**
     * result and kind are not read, and a detached fragment skips the reload.
     */
    override fun invoke(result: Any?) {
        if (fragment.isAdded) fragment.refreshDownloadedLanguages()
    }
}
