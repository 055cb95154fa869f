package app.ads2

// kind selects which of the activity view-model producers runs; any other value yields the fragment itself
class ActivityViewModelProvider(
    private val fragment: LanguageSelectionFragment2,
    private val kind: Int
) : () -> Any {
    /**
     * requireActivity throws if the fragment is not attached, so invoke only after attachment.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
