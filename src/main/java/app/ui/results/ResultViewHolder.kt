/*
 * A RecyclerView holder rooted at `topLeftCorner` that wires four child views to click actions
 * once, at construction. Three use ResultItemAction modes and one uses ActionDispatcher.
 */
package app.ui.results

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ResultItemBinding
import app.ui.actions.ActionDispatcher
import app.ui.util.attach

class ResultViewHolder(adapter: TextHelper, val binding: ResultItemBinding) :
    RecyclerView.ViewHolder(binding.topLeftCorner) {


    init {
        // Passing `this` lets each action read the holder's adapter position when clicked, so the
        // wiring stays correct after the holder is rebound.
        binding.topRightCorner.attach(action = ResultItemAction(adapter, this, 0))
        // The bottom-left corner goes to ActionDispatcher with the binding, not to
        // ResultItemAction.
        binding.bottomLeftCorner.attach(action = ActionDispatcher(adapter, this, binding, 14))
        binding.iconView.attach(action = ResultItemAction(adapter, this, 1))
        binding.bottomRightCorner.attach(action = ResultItemAction(adapter, this, 2))
    }
}
