/*
 * A RecyclerView holder for a NativeAdPhrasesBinding. The binding's root must be a
 * ConstraintLayout, or the constructor's cast throws.
 */
package phrases.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NativeAdPhrasesBinding

class AdBindingViewHolder(
    val binding: NativeAdPhrasesBinding
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
