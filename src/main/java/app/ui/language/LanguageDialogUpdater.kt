/*
 * Refreshes the language dialog's views from its fields. The language list adapter gets
 * dialog.languageList, the window is widened and made transparent, and the done button shows the
 * selected count. The suggestions list then gets the selected languages with a bottom-up layout
 * animation. Both parts do nothing while the binding is null, and LanguageListLoader calls this on
 * the main thread after rebuilding languageList.
 */
package app.ui.language

import android.graphics.Color
import android.view.animation.AnimationUtils
import app.ui.adapter.LanguageSuggestionAdapter
import app.util.setBackgroundColor
import com.torrovel.languagetranslate.R

class LanguageDialogUpdater(private val dialog: LanguageDialogFragment) {
    fun update() {
        // Language list, dialog window and done button
        dialog.binding?.let { binding ->
            binding.languageRecyclerView.adapter = dialog.adapter
            dialog.adapter.updateList(dialog.languageList)
            dialog.dialog?.window?.setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.dialog?.window?.setBackgroundColor(Color.TRANSPARENT)
            dialog.dialog?.window?.attributes
            // With no selection, the string is read without format arguments; otherwise the
            // selected count is passed to it as its argument, converted to text.
            if (dialog.viewModel.selected.size == 0) {
                binding.doneButton.text =
                    dialog.requireActivity().resources.getString(R.string.done_language_count)
            } else {
                binding.doneButton.text = dialog.requireActivity().resources.getString(
                    R.string.done_language_count,
                    dialog.viewModel.selected.size.toString()
                )
            }
            Unit
        }

        // Selected languages list
        dialog.binding?.let { binding ->
            dialog.selectedAdapter.also { adapter: LanguageSuggestionAdapter ->
                binding.suggestionsRecyclerView.adapter = adapter
                // The animation is set before submit so the selected entries animate in from
                // the bottom.
                binding.suggestionsRecyclerView.layoutAnimation =
                    AnimationUtils.loadLayoutAnimation(
                        dialog.requireActivity(),
                        R.anim.layout_animation_from_bottom
                    )
                adapter.submit(dialog.viewModel.selected)
            }
            Unit
        }
    }
}
