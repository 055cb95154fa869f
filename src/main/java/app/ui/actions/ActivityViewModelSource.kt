package app.ui.actions

// Supplies the activity's view model store, creation extras and factory, or the host itself.
class ActivityViewModelSource(
    val host: LanguageSelectorDialog,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        // Kinds 0 to 2 call requireActivity, which throws if the host is not attached; any other
        // kind returns the host without that check.
        return when (kind) {
            0 -> host.requireActivity().viewModelStore
            1 -> host.requireActivity().defaultViewModelCreationExtras
            2 -> host.requireActivity().defaultViewModelProviderFactory
            else -> host
        }
    }
}
