package producers

import androidx.fragment.app.Fragment

/** Kind 18 produces the fragment itself as the owner of its view models. */
class OwnerLambda(private val fragment: Fragment, private val kind: Int) : () -> Any {
    /**
     * Returns the same fragment on every call, so the view models live as long as it does.
     */
    override fun invoke(): Any = fragment
}
