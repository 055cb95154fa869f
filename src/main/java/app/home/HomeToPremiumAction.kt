/*
 * Navigation directions from home to the premium screen, sending the screen argument, home_screen
 * unless another value is given.
 */
package app.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torrovel.languagetranslate.R

data class ActionHomeFragmentToPremiumFragment(
    val screen: String = "home_screen"
) : NavDirections {
    override val actionId: Int get() = R.id.action_home_fragment_to_premium_fragment

    override val arguments: Bundle
        get() = Bundle().apply { putString("screen", screen) }
}
