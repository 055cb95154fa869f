package indicator

import android.content.Context
import android.view.View
import indicatorstyle.IndicatorParams

/** A pager's page indicator; the style says how its items look and are spaced. */
class PagerIndicatorView(context: Context) : View(context) {
    private var params: IndicatorParams? = null

    /**
     * Stores the style, and invalidate() asks for a redraw with it.
     */
    fun setStyle(params: IndicatorParams) {
        this.params = params
        invalidate()
    }
}
