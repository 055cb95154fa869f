/*
 * Describes the navigation from the step-one screen to the premium screen, passing
 * screen=step_one. All instances compare equal because they carry no state.
 */
package steptwo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torrovel.languagetranslate.R

class StepOneArgs : NavDirections {
    
    override val arguments: Bundle
        get() {
            // A new Bundle is built each time the arguments are read.
            val result = Bundle()
            result.putString("screen", "step_one")
            return result
        }

    override val actionId: Int
        get() = R.id.action_stepOneFragment_to_premiumFragment

    override fun equals(other: Any?): Boolean = this === other || other is StepOneArgs

    override fun hashCode(): Int = 1428856435

    override fun toString(): String = "ActionStepOneFragmentToPremiumFragment(screen=step_one)"
}
