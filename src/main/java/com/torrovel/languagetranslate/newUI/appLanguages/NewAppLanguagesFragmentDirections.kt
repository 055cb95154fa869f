/*
 * Gives the argument-free navigation action from the app-languages screen to the translator
 * screen, as a NavDirections the NavController can follow.
 */
package com.torrovel.languagetranslate.newUI.appLanguages

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torrovel.languagetranslate.R

class NewAppLanguagesFragmentDirections private constructor() {
    companion object {
        @JvmStatic
        fun actionNewAppLanguagesFragmentToNewTranslatorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_newAppLanguagesFragment_to_newTranslatorFragment)
    }
}
