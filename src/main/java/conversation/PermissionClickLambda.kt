package conversation

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.ads3.AdState
import app.conversation.ConversationMenuAction
import app.conversation.HistoryLoader
import app.model2.CountryModel
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.mainConversation.MainConversationFragment
import listeners.DictionaryEventListener

/** Base of the conversation tab: its menu entries, analytics and small view helpers. */
abstract class PermissionClickLambda : TranslationFragment(), DictionaryEventListener {
    fun logScreenEvent(name: String) = trackScreen(name)

    fun logFragmentEvent(name: String) = logScreenView(name)

    fun handlePause() = stopSpeaking()

    /**
     * GONE and not INVISIBLE, so a hidden view takes no layout space.
     */
    fun View.setLayoutVisibility(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun View.setNativeAdViewVisibility(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** True when a banner is already attached, so no second one is added. */
    fun checkAdStates(): Boolean = AdState.bannerAttached

    /** The tab's entries go to its menu handler: 0-3 pick the languages, 4 the settings sheet, 5 a new conversation. */
    fun showMoreMenu(activity: FragmentActivity, index: Int) {
        // The cast holds only for MainConversationFragment; any other subclass throws
        // ClassCastException here.
        if (isAdded) ConversationMenuAction(this as MainConversationFragment, activity, index).invoke()
    }

    /** Opens the saved conversations (the history's conversation tab). */
    fun showBottomSheet(language: CountryModel) {
        // Skipped when detached; the fragment_type argument makes the history open on its
        // conversation tab.
        if (isAdded) NavHostFragment.findNavController(this).navigate(R.id.action_conversation_to_history, bundleOf("fragment_type" to "conversation"))
    }

    /** Shows the latest saved conversation (off the main thread, as HistoryLoader needs). */
    suspend fun loadData(activity: FragmentActivity) {
        // Only a MainActivity loads anything; any other activity leaves this with no effect, and
        // the cast below has the same rule as in showMoreMenu.
        if (activity is MainActivity) HistoryLoader(this as MainConversationFragment, activity).load()
    }

}
