package app.prineria

import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment

/**
 * Supplies the host activity's view model store, creation extras or factory, or the fragment itself,
 * depending on [index].
 */
class RequireActivityProvider(
    @JvmField val fragment: NewCropOcrFragment,
    @JvmField val index: Int
) : () -> Any {
    /**
     * Indices 0 to 2 call requireActivity, which throws when the fragment is not attached to an
     * activity.
     */
    override fun invoke(): Any = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        // Any index other than 0, 1 or 2 returns the fragment.
        3 -> fragment
        else -> fragment
    }
}
