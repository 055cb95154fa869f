/*
 * Describes the navigation from the step-three screen to the premium screen, passing
 * screen=step_three. StepThreeNavigationCallback uses it, and all instances compare equal because
 * they carry no state.
 */
package steptwo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torrovel.languagetranslate.R

class StepThreeToPremiumAction : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("screen", "step_three")
            return result
        }
    override val actionId: Int
        get() = R.id.action_stepThreeFragment_to_premiumFragment

    override fun equals(other: Any?): Boolean = this === other || other is StepThreeToPremiumAction

    override fun hashCode(): Int = -1254046101

    override fun toString(): String = "ActionStepThreeFragmentToPremiumFragment(screen=step_three)"
}
