package steps

import app.prefs.AppPreferences
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.ui.startingSteps.StepThreeFragment
import modelmanagers.ModelManager

/** Base of the starting steps: injects the model manager of the language step. */
open class StepFragment : TranslationFragment() {
    /**
     * Guards inject so each fragment instance handles the model manager at most once.
     */
    private var injected = false

    /**
     * Only StepThreeFragment takes the model manager; other steps just mark themselves injected.
     */
    override fun inject() {
        if (injected) return
        injected = true
        (this as? StepThreeFragment)?.remoteModelManager = ModelManager.getInstance()
    }

    /** The preferences that keep the offline languages' state ("isFirstTime", "isDownloading"). */
    fun offlineLanguagesPrefs(): AppPreferences = preferences

    fun registerBackAction(action: () -> Any?) = registerBackPressed(action)

    fun showMessage(message: String) = showToast(message)
}
