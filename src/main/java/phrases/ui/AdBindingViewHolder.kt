package phrases.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dao.NativeAdBinding

/**
 * Wraps an ad binding. The root must be a ConstraintLayout, or the cast here throws.
 */
class AdBindingViewHolder(
    val binding: NativeAdBinding
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
