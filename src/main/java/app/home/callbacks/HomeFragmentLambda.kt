/*
 * Supplies the wrapped NewHomeFragment itself; both kind branches return the same instance, so
 * kind never changes the result.
 */
package app.home.callbacks

import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment

internal class HomeFragmentLambda(private val fragment: NewHomeFragment, private val kind: Int) : () -> NewHomeFragment {
    override operator fun invoke(): NewHomeFragment {
        when (kind) {
            0 -> {
                return fragment
            }
            else -> {
                return fragment
            }
        }
    }
}
