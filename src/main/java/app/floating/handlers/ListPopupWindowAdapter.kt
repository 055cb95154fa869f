/*
 * Adapts a list of languages to the rows of the language popup, inflating each row once and
 * reusing it through a holder kept in its tag. Every bound row gets a LanguageItemClickListener
 * for its position, and only the row at selectedPosition shows a check mark.
 */
package app.floating.handlers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.model2.CameraSupportedLangModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity

class ListPopupWindowAdapter
    (
    mActivity: FloatingWidgetActivity, dataSource: ArrayList<CameraSupportedLangModel>,
     languageClickListener: LanguageSelectionListener,
    val selectedPosition: Int
) : BaseAdapter() {
     // Replaced by dataSource in init, so it refers to the caller's list; click listeners index it
     // by row position.
     var items: ArrayList<CameraSupportedLangModel> = ArrayList<CameraSupportedLangModel>()
    private val inflater: LayoutInflater
    val listener: LanguageSelectionListener
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): CameraSupportedLangModel {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0.
        return 0
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val holder: ViewHolder
        val rowView: View
        // A null convertView means a fresh row to inflate; otherwise the recycled row's holder is
        // read back from its tag.
        if (convertView == null) {
            holder = ViewHolder()
            rowView = inflater.inflate(R.layout.list_item_language, null)
            holder.textView = rowView.findViewById(R.id.text_view)
            holder.iconView = rowView.findViewById(R.id.icon_view)
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = convertView.tag as ViewHolder
        }
        if (holder.textView != null) {
            holder.textView!!.setText(items[position].langName)
        }
        // Set on every bind so a recycled row reports its current position, not the one it was
        // first built for.
        holder.textView?.setOnClickListener(LanguageItemClickListener(this,position))
        if (position == selectedPosition) {
            if (holder.iconView != null) {
                holder.iconView!!.setImageResource(R.drawable.ic_check)
            }
        } else {
            if (holder.iconView != null) {
                // Resource 0 clears a check left over from the row's previous use.
                holder.iconView!!.setImageResource(0)
            }
        }
        return rowView
    }

    /** The views of one row, kept in the row's tag. */
    class ViewHolder {
        var textView: TextView? = null
        var iconView: ImageView? = null
    }

    init {
        items = dataSource
        inflater = mActivity.layoutInflater
        listener = languageClickListener
    }
}
