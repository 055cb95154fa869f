/*
 * Shows the entries of LanguageConfig.languageLayouts as tiles, each a plain TextView built in
 * code rather than inflated. Sizes are given in dp and turned into pixels with the screen density.
 * Binding sets each tile's text, top icon and background from its entry, and a tap hands this
 * adapter, the tile's current position and kind 3 to ClickHandler.
 */
package app.home.callbacks

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.language3.LanguageConfig
import app.model2.IconColorItem
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import recycler.ClickHandler

/** The home screen's feature tiles; a tap runs the tile's action through ClickHandler. */
class HomeCallbackHolder(val fragment: NewHomeFragment) : RecyclerView.Adapter<HomeCallbackHolder.TileHolder>() {
    /**
     * Read once when the adapter is built; the count and every bind use this same list.
     */
    private val tiles: List<IconColorItem> = LanguageConfig.languageLayouts

    class TileHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder {
        /**
         * Multiplying by density turns dp into pixels: at density 2.0 a tile is 192 px high with
         * 16 px between icon and text.
         */
        val density = parent.resources.displayMetrics.density
        val title = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (96 * density).toInt())
            gravity = Gravity.CENTER
            compoundDrawablePadding = (8 * density).toInt()
            setTextColor(ContextCompat.getColor(parent.context, android.R.color.white))
        }
        return TileHolder(title)
    }

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        val tile = tiles[position]
        holder.title.setText(tile.title)
        // The icon goes in the top slot, above the title.
        holder.title.setCompoundDrawablesWithIntrinsicBounds(0, tile.icon, 0, 0)
        holder.title.setBackgroundColor(ContextCompat.getColor(holder.title.context, tile.color))
        // The position is read when the tile is tapped, not captured at bind time, so it reflects
        // where the holder sits at that moment.
        holder.title.setOnClickListener { ClickHandler(this, holder.bindingAdapterPosition, 3).invoke() }
    }

    override fun getItemCount(): Int = tiles.size
}
