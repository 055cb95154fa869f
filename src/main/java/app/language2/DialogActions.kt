/*
 * Runs one dialog action chosen by an integer code when invoked: code 0 or 1 builds a list adapter
 * for the fragment, and any other code dismisses the dialog.
 */
package app.language2

import app.ui.list.AllLanguagesAdapter
import app.ui.list.SelectedLanguagesAdapter

class DialogActions(private val fragment: LanguageBottomSheetDialogFragment, private val type: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> AllLanguagesAdapter(fragment.requireContext(), fragment, fragment.viewModel)
            1 -> SelectedLanguagesAdapter(
                fragment.requireContext(),
                fragment,
                fragment.viewModel, "dialog"
            )

            // Code 2 also marks language collection finished on the shared view model before
            // dismissing.
            2 -> {
                fragment.viewModel.doLanguageCollectionFinish = true
                fragment.dismiss()
            }

            else -> fragment.dismiss()

        }
    }
}
