/*
 * Small activity helpers: a screen-size check on the layout size bits, and a Bundle built from
 * key-value pairs.
 */
package helpers

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.os.bundleOf

object AppHelper {
    /** A large or extra-large screen (tablets). */
    @JvmStatic
    fun isLargeScreen(activity: Activity): Boolean =
        (activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * Each pair's value must be a type bundleOf accepts, or it throws IllegalArgumentException.
     */
    @JvmStatic
    fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
