package clickactions

import androidx.recyclerview.widget.RecyclerView
import app.history.actions.HistoryViewHolder
import app.languageselection.ClickHandler
import app.languageselection.DeferredAction
import app.listing.MultiViewItemAdapter

/** The list rows' click listener (kinds 8 and 9 of ClickHandler). */
typealias ItemClickListener = ClickHandler

/** A list row's click action: a language picked (kind 5) or a history row deleted (the position-first form). */
class ItemClickAction private constructor(private val action: DeferredAction) : () -> Unit {
    /**
     * The kind picks what DeferredAction runs; this form takes the adapter first.
     */
    constructor(adapter: RecyclerView.Adapter<*>, position: Int, holder: RecyclerView.ViewHolder, kind: Int) :
        this(DeferredAction(adapter, position, holder, kind))

    constructor(position: Int, adapter: MultiViewItemAdapter, holder: HistoryViewHolder) :
        this(DeferredAction(position, adapter, holder))

    /**
     * Each call runs the wrapped action again; there is no debounce here.
     */
    override fun invoke() {
        action()
    }
}
