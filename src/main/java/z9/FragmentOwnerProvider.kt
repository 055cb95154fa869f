package z9

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands a fragment's arguments to its navigation-argument reader (kind 10). */
class FragmentOwnerProvider(private val fragment: Fragment, private val kind: Int) : () -> Bundle {
    /**
     * A missing arguments bundle throws here rather than yielding an empty one, so absent
     * navigation arguments fail on first read.
     */
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
