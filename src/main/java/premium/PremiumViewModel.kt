package premium

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the premium screen: the screen that opened it, sent under "screen". */
data class PremiumViewModel(val source: String = "home_screen") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PremiumViewModel {
            bundle.classLoader = PremiumViewModel::class.java.classLoader
            // A missing or null "screen" gives "home_screen", the same as the default.
            return PremiumViewModel(bundle.getString("screen") ?: "home_screen")
        }
    }
}
