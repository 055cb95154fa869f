/*
 * Supplies the host activity's view-model store (code 0), creation extras (code 1) or provider
 * factory (any other code), looked up through requireActivity each time it is invoked.
 */
package app.upgrade

internal class RequireActivityLambda(
    private val fragment: UpgradeDialogFragment,
    private val stateCode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (stateCode) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
