/*
 * Casts its argument to String and, when ActivityUtils.isAdAvailable accepts it, shows the
 * fragment's quick dialog. Both kind branches are identical. The activity is cast to MainActivity
 * only inside that check, so another FragmentActivity throws only when the check passes.
 */
package app.home.callbacks

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import utils.ActivityUtils

internal class HomeAdShownCallback(private val fragment: NewHomeFragment, private val activity: FragmentActivity, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        val interAdCallBack = p1 as String
        when (kind) {
            0 -> {
            if (ActivityUtils.isAdAvailable(interAdCallBack)) {
                fragment.showQuickDialog(activity as MainActivity)
            }

        } else -> {
            if (ActivityUtils.isAdAvailable(interAdCallBack)) {
                fragment.showQuickDialog(activity as MainActivity)
            }

        } }
        return Unit
    }
}
