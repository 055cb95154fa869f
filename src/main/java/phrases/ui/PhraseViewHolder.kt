/*
 * The phrase-row holder that PhrasesAdapter creates; it keeps the adapter for the click actions
 * and a PhraseItemBinding whose root is a ConstraintLayout.
 */
package phrases.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PhraseItemBinding

class PhraseViewHolder(
    val adapter: PhrasesAdapter,
    val fromBinding: PhraseItemBinding
) : RecyclerView.ViewHolder(fromBinding.root as ConstraintLayout)
