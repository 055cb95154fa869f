package base

import android.content.Context
import androidx.fragment.app.Fragment
import app.speech2.TranslationFragment

/** Base of the newer screens; it shares every helper of the older screens' base. */
open class BaseFragment : TranslationFragment() {
    /**
     * Static forwards to TranslationFragment, so Java callers can reach them through BaseFragment.
     */
    companion object {
        @JvmStatic
        fun isAccessibilityServiceEnabled(context: Context?): Boolean = TranslationFragment.isAccessibilityServiceEnabled(context)

        @JvmStatic
        fun navigateToDestination(fragment: Fragment, destinationId: Int) = TranslationFragment.navigateToDestination(fragment, destinationId)
    }
}
