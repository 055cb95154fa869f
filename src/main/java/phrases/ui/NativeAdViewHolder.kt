package phrases.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dao.NativeAdBinding

/**
 * Holds the ad row binding. The root view must be a ConstraintLayout, or the cast here throws.
 */
class NativeAdViewHolder(
    val adapter: PhrasesAdapter,
    val nativeAdBinding: NativeAdBinding
) : RecyclerView.ViewHolder(nativeAdBinding.root as ConstraintLayout)
