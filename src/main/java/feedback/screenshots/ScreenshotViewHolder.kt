/*
 * View holder for one screenshot row. When created, it wires the row's delete icon to a
 * DispatchAction of kind 2, which holds the adapter and this holder.
 */
package feedback.screenshots

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.DispatchAction
import app.ui.helpers2.AnalyticsClickListener
import app.databinding.FeedbackScreenshotItemBinding

class ScreenshotViewHolder(
    viewGroup: ScreenshotsAdapter,
    val binding: FeedbackScreenshotItemBinding
) : RecyclerView.ViewHolder(binding.rootLayout as ConstraintLayout) {

    init {
        val btnDelete = binding.iconView as ImageView
        val action = DispatchAction(2, viewGroup, this)
        // Debounced click on the delete button
        btnDelete.setOnClickListener(
            AnalyticsClickListener(null, 600L, "", action)
        )
    }
}
