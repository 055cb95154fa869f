package adcallbacks

import androidx.navigation.NavOptions
import com.torrovel.languagetranslate.R

/** The navigation options of the screens that open after an ad or a paywall. */
object AdCallbacks {
    /** Home tiles: one copy of the destination on top. */
    @JvmField
    val getInterstitialListener = NavOptions(true, false, -1, false, false, -1, -1, -1, -1)

    @JvmField
    val getAdListener = getInterstitialListener

    /** From a paywall: the paywall leaves the back stack. */
    @JvmField
    val defaultNavOptions = NavOptions(false, false, R.id.hesitantUserPlanScreen, true, false, -1, -1, -1, -1)

    /** From a paywall to the exit screen: back returns to the main screen. */
    @JvmField
    val exitNavOptions = NavOptions(false, false, R.id.mainFragment, false, false, -1, -1, -1, -1)
}
