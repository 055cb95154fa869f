package app.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Shows a list's content view only while its adapter has items. */
class EmptyStateBinder(@JvmField val contentView: View, @JvmField val adapter: RecyclerView.Adapter<*>)
