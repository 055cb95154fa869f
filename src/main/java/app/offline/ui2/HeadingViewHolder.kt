/*
 * Holds a section heading row's binding; the adapter fills its text.
 */
package app.offline.ui2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeadingBinding

class HeadingViewHolder(val headingBinding: HeadingBinding)  :
    RecyclerView.ViewHolder(headingBinding.root) {

}
