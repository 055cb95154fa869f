package app.history.adapter

import app.databinding.HistoryCardBinding

/**
 * The history card's expand arrow (kind 0): the card's texts open to their full length, or close
 * back to two lines each; the arrow is selected and turned while the card is open.
 */
class ExpandClickAction(private val binding: HistoryCardBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The arrow's selected state records whether the card is open; each click flips it.
        val expand = !binding.imageTwo.isSelected
        binding.imageTwo.isSelected = expand
        binding.imageTwo.rotation = if (expand) 180f else 0f
        // Int.MAX_VALUE removes the line limit.
        val lines = if (expand) Int.MAX_VALUE else 2
        binding.countryText.maxLines = lines
        binding.countryTextTwo.maxLines = lines
    }
}
