package app.steps

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torrovel.languagetranslate.R

/** Opens the main screen from the onboarding steps. */
class MainDirections : NavDirections {
    override val actionId: Int get() = R.id.action_permissionsFragment_to_mainFragment

    /**
     * The action takes no arguments; each read returns a new empty Bundle.
     */
    override val arguments: Bundle get() = Bundle()
}
