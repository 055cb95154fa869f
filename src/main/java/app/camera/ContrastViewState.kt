package app.camera

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torrovel.languagetranslate.R

/** Opens the contrast screen; [showContrast] is handed to it as an argument. */
class ContrastViewState(private val showContrast: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.contrastFragment
    /**
     * Built anew on each read; the key must match the contrast screen's argument name.
     */
    override val arguments: Bundle get() = Bundle().apply { putBoolean("showContrast", showContrast) }
}
