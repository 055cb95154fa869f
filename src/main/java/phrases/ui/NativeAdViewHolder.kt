/*
 * The ad-row holder that PhrasesAdapter creates. It keeps the adapter and a
 * NativeAdPhrasesBinding, whose root must be a ConstraintLayout.
 */
package phrases.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NativeAdPhrasesBinding

class NativeAdViewHolder(
    val adapter: PhrasesAdapter,
    val nativeAdBinding: NativeAdPhrasesBinding
) : RecyclerView.ViewHolder(nativeAdBinding.root as ConstraintLayout)
