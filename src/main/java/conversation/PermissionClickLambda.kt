package conversation

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.ads3.AdState
import app.language.LanguageSelectionDialog
import app.model2.CountryModel
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.DictionaryEventListener

/** Base of the conversation tab: its menu entries, analytics and small view helpers. */
abstract class PermissionClickLambda : TranslationFragment(), DictionaryEventListener {
    fun logScreenEvent(name: String) = trackScreen(name)

    fun logFragmentEvent(name: String) = logScreenView(name)

    fun handlePause() = stopSpeaking()

    fun View.setLayoutVisibility(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun View.setNativeAdViewVisibility(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** True when a banner is already attached, so no second one is added. */
    fun checkAdStates(): Boolean = AdState.bannerAttached

    /**
     * The tab's entries: 0 and 1 pick the input and output language, 2 and 3 (the microphone
     * cups) open the conversation, 4 the settings, 5 the bookmarked sentences.
     */
    fun showMoreMenu(activity: FragmentActivity, index: Int) {
        if (!isAdded) return
        val navController = NavHostFragment.findNavController(this)
        when (index) {
            0, 1 -> LanguageSelectionDialog().apply {
                arguments = bundleOf("lang_type" to if (index == 0) "input" else "output")
                listener = this@PermissionClickLambda
            }.show(activity.supportFragmentManager, "newLanguageSelectionDialogFragment")
            2, 3 -> navController.navigate(R.id.conversationInputFragment, bundleOf("come_from" to "main_conversation"))
            4 -> navController.navigate(R.id.newSettingsFragment)
            else -> navController.navigate(R.id.action_conversation_to_favorites)
        }
    }

    /** Opens the saved conversations. */
    fun showBottomSheet(language: CountryModel) {
        if (isAdded) NavHostFragment.findNavController(this).navigate(R.id.action_conversation_to_history)
    }

    /** Shows the state of the conversation languages once the screen has its view. */
    suspend fun loadData(activity: FragmentActivity) {
        withContext(Dispatchers.Main) {
            if (view != null && !activity.isFinishing) onLanguagesUpdated()
        }
    }

}
