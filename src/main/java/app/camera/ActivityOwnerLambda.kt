package app.camera

import com.torrovel.languagetranslate.ui.camera.CameraFragment

/**
 * Supplies the activity's ViewModel store, creation extras or factory, or the fragment itself.
 */
class ActivityOwnerLambda(val resultType: Int, val languagePickedFragment: CameraFragment) : () -> Any {
    override fun invoke(): Any {
        return when (resultType) {
            // 0 to 2 choose the activity's store, extras or factory; any other value returns the
            // fragment.
            0 -> languagePickedFragment.requireActivity().viewModelStore
            1 -> languagePickedFragment.requireActivity().defaultViewModelCreationExtras
            2 -> languagePickedFragment.requireActivity().defaultViewModelProviderFactory
            else -> languagePickedFragment
        }
    }
}
