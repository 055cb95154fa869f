/*
 * Casts its argument to String and, when ActivityUtils.isAdAvailable accepts that value, asks the
 * home fragment to show the language picker for the stored activity and text. Both kind branches
 * run identical code, so kind does not change the behaviour, and the result is always Unit.
 */
package app.home.callbacks

import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import utils.ActivityUtils

internal class HomeAdImpressionCallback(private val fragment: NewHomeFragment, private val activity: MainActivity, private val text: String, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        val interAdImpression = p1 as String
        when (kind) {
            0 -> {
            if (ActivityUtils.isAdAvailable(interAdImpression)) {
                fragment.showLanguagePicker(activity, text)
            }

        } else -> {
            if (ActivityUtils.isAdAvailable(interAdImpression)) {
                fragment.showLanguagePicker(activity, text)
            }

        } }
        return Unit
     }
}
