/*
 * Navigation action from settings to the premium screen, carrying the action id and a bundle whose
 * "screen" entry is "settings_screen". Equality depends only on the type, so every instance
 * compares equal and shares one fixed hash code.
 */
package app.settings.dialogs

import bundles.BundleFactory
import app.navigation.NavAction
import android.os.Bundle
import com.torrovel.languagetranslate.R

class ActionSettingsFragmentToPremiumFragment() : NavAction {
    override val actionId: Int
        get() = R.id.action_settingsFragment_to_premiumFragment
    override val arguments: Bundle
        get() = BundleFactory.create("screen", "settings_screen")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionSettingsFragmentToPremiumFragment) return false
        if ("settings_screen" != "settings_screen") return false
        return true
    }
    override fun hashCode(): Int = -800021496
    override fun toString(): String = "ActionSettingsFragmentToPremiumFragment(screen=settings_screen)"
}
