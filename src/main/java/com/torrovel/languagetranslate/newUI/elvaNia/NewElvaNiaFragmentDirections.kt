/*
 * Navigation actions out of this screen: the dictionary action carries no arguments, and the
 * phrase-categories action carries fromWordCorrection in its bundle.
 */
package com.torrovel.languagetranslate.newUI.elvaNia

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torrovel.languagetranslate.R

class NewElvaNiaFragmentDirections private constructor() {
    /**
     * As a data class, two actions with the same flag compare equal.
     */
    private data class ActionNewElvaNiaFragmentToPhraseCategoriesFragment(val fromWordCorrection: Boolean) : NavDirections {
        override val actionId: Int get() = R.id.action_newElvaNiaFragment_to_phraseCategoriesFragment

        /**
         * A new Bundle is built on each read, holding the flag under the key fromWordCorrection.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("fromWordCorrection", fromWordCorrection) }
    }

    companion object {
        @JvmStatic
        fun actionNewElvaNiaFragmentToDictionaryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_newElvaNiaFragment_to_dictionaryFragment)

        @JvmStatic
        fun actionNewElvaNiaFragmentToPhraseCategoriesFragment(fromWordCorrection: Boolean): NavDirections =
            ActionNewElvaNiaFragmentToPhraseCategoriesFragment(fromWordCorrection)
    }
}
