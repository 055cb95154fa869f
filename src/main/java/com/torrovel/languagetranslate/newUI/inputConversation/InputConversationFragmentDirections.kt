/*
 * Builds the navigation action that leaves the input conversation screen. The companion factory
 * wraps a type string in a private NavDirections, whose action id depends on that type and whose
 * arguments are fixed.
 */
package com.torrovel.languagetranslate.newUI.inputConversation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torrovel.languagetranslate.R

class InputConversationFragmentDirections private constructor() {
    /** "bookmark" opens the bookmarks screen, anything else the history, both on their conversation tab. */
    private data class ActionToHistoryContainerFragment(val type: String) : NavDirections {
        /**
         * This is an exact, case-sensitive match, so "Bookmark" or an empty type goes to the
         * history.
         */
        override val actionId: Int
            get() = if (type == "bookmark") R.id.action_input_to_favorites else R.id.action_input_to_history

        override val arguments: Bundle
            get() = Bundle().apply { putString("fragment_type", "conversation") }
    }

    companion object {
        @JvmStatic
        fun actionToHistoryContainerFragment(type: String): NavDirections = ActionToHistoryContainerFragment(type)
    }
}
