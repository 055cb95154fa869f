package app.common

import android.view.View
import app.databinding.RowHistoryBinding

/** The expand button of a bookmarked conversation (kind 1): shows or hides the conversation's last reply. */
class BindingClickAction(private val binding: RowHistoryBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Anything not VISIBLE, including INVISIBLE, counts as collapsed, so the first press
        // expands.
        val expand = binding.outputLayout.visibility != View.VISIBLE
        binding.outputLayout.visibility = if (expand) View.VISIBLE else View.GONE
        binding.btnExpandable.isSelected = expand
    }
}
