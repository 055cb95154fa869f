package accessibility

import android.view.View

/** An accessibility action run on a view; true when the action was performed. */
fun interface FragmentOnboardingBinding {
    /**
     * Return false when the action could not be done for this view.
     */
    fun perform(view: View): Boolean
}
