package adcallbacks

import androidx.navigation.NavOptions
import com.torrovel.languagetranslate.R

/** The navigation options of the screens that open after an ad or a paywall. */
object AdCallbacks {
    /** Home tiles: one copy of the destination on top. */
    @JvmField
    val getInterstitialListener = NavOptions.Builder().setLaunchSingleTop(true).build()

    /**
     * An alias, not a copy: the same NavOptions object as getInterstitialListener, so both give
     * single-top launches.
     */
    @JvmField
    val getAdListener = getInterstitialListener

    /** From a paywall: the paywall leaves the back stack. */
    @JvmField
    val defaultNavOptions = NavOptions.Builder().setPopUpTo(R.id.hesitantUserPlanScreen, true).build()

    /** From a paywall to the exit screen: back returns to the main screen. */
    @JvmField
    val exitNavOptions = NavOptions.Builder().setPopUpTo(R.id.mainFragment, false).build()
}
