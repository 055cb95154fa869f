package app.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import permissions.PermissionRequester

/**
 * Forwards to PermissionRequester, which chooses between Hilt's factory and the delegate.
 */
object ViewModelProviderModule {
    /** The Hilt view model factory of the fragment, or the delegate when Hilt has no entry point for it. */
    @JvmStatic
    fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        PermissionRequester.getFragmentFactory(fragment, delegate)
}
