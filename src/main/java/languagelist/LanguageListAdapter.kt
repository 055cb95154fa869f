/*
 * Shows language rows in a RecyclerView, each with a flag, a selection indicator and a name whose
 * parenthesised parts are coloured by selection state. Lists given to submitList are diffed
 * asynchronously. Counts, binds and fast-scroll lookups all read the differ's current list. Row
 * clicks go to the listener with the item and its bound position.
 */
package languagelist

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.torrovel.languagetranslate.R
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

import callbacks.LanguageClickListener
import app.diff.DiffCallback
import app.model2.CountryModel
import app.language2.LanguageSelectionListener
import app.databinding.LanguageItemBinding

class LanguageListAdapter(
    private val context: Context,
    listener: LanguageSelectionListener
) :
    RecyclerView.Adapter<LanguageViewHolder>(), RecyclerViewFastScroller.OnPopupTextUpdate {

    /**
     * The listener passed in must also implement LanguageClickListener, or this cast throws when
     * the adapter is constructed.
     */
    private val listener = listener as LanguageClickListener

    private val differ = AsyncListDiffer(this, DiffCallback(4))

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val recyclerItem = differ.currentList[position]

        val color = ContextCompat.getColor(context, R.color.black)
        val highLightColor = if (recyclerItem.selected) {
            ContextCompat.getColor(context, R.color.black)
        } else {
            ContextCompat.getColor(context, R.color.langText)
        }

        val foregroundColorSpan = ForegroundColorSpan(color)
        val text = recyclerItem.fullName
        val spannableString = SpannableString(recyclerItem.fullName)
        // The whole name is first coloured black, and the spans added below override that colour
        // for the bracketed parts.
        spannableString.setSpan(foregroundColorSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Text in parentheses gets the highlight colour.
        val regex = Regex("\\(([^)]*)\\)")

        // Span ends are exclusive, so last + 1 keeps the closing bracket. In "English (UK)" the
        // match covers 8..11 and is coloured from 8 to 12.
        regex.findAll(text).forEach {
            spannableString.setSpan(
                ForegroundColorSpan(highLightColor),
                it.range.first,
                it.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        holder.binding.languageName.text = spannableString
        holder.binding.flagImage.setImageResource(recyclerItem.flag)
        // The lambda captures the position at bind time, not the item's current position.
        holder.binding.root.setOnClickListener { listener.onLanguageSelected(recyclerItem, position) }
        holder.binding.selectionIndicator.isSelected = recyclerItem.selected
    }

    /**
     * The fast scroller popup shows the first character of the item's short name, not its full
     * name.
     */
    override fun onChange(position: Int): CharSequence {
        return differ.currentList[position].name[0].toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.language_item, parent, false)
        return LanguageViewHolder(LanguageItemBinding.bind(view))
    }

    fun submitList(newData: List<CountryModel>) {
        differ.submitList(newData)
    }
}
