/*
 * Function objects that give view model creation the history fragment's hosting activity's store,
 * creation extras and default factory, or the fragment itself. Each call looks up
 * requireActivity() again, so invoking one before the fragment is attached, or after it is
 * detached, throws IllegalStateException.
 */
package app.history.hilt

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment

/**
 * Handing out the activity's store makes view models resolved through it shared with the activity
 * and its other fragments.
 */
internal class ActivityStoreProvider(val target: NewHistoryFragment) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return target.requireActivity().viewModelStore
	}
}

internal class ActivityExtrasProvider(val target: NewHistoryFragment) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		return target.requireActivity().defaultViewModelCreationExtras
	}
}

internal class ActivityFactoryProvider(val target: NewHistoryFragment) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		return target.requireActivity().defaultViewModelProviderFactory
	}
}

/** Supplies the fragment itself as the view model store owner. */
internal class FragmentOwnerProvider(val target: NewHistoryFragment) : () -> NewHistoryFragment {
	override fun invoke(): NewHistoryFragment {
		return target
	}
}
