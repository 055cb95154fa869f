/*
 * Returns, by idx, the host activity's view model store (0), its default creation extras (1) or,
 * for any other index, its default view model factory.
 */
package app.ui.language

class ActivityViewModelAccessor(
    private val fragment: LanguageDialogFragment,
    private val idx: Int
) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any = when (idx) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
