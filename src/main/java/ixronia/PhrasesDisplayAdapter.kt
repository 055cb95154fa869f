/*
 * Shows every entry of LanguageConfig.englishOnlyLanguages as a row_language_display row and hides
 * exactly one row. The hidden row is at translationHiddenIndex when isTranslation is true, or at
 * displayHiddenIndex otherwise. A tap goes through AnalyticsClickListener and then to
 * callback.performDisplayNextCategory with the row position and the same isTranslation flag.
 */
package ixronia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.phrases.language.IxroNiaSelectionFragment
import app.language3.LanguageConfig
import app.ui.helpers2.AnalyticsClickListener

class PhrasesDisplayAdapter(val mContext: FragmentActivity, val isTranslation:Boolean, val callback:IxroNiaSelectionFragment):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(origHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = origHolder as PhrasesDisplayViewHolder
        if (isTranslation) {
            // The hidden row is made GONE and also given 0×0 layout params, so it takes no space.
            // Bind never restores either setting, which is why getItemViewType keeps each position
            // on its own holder.
            if (position == LanguageConfig.translationHiddenIndex ) {
                holder.itemView.visibility = View.GONE
                holder.itemView.setLayoutParams(RecyclerView.LayoutParams(0, 0))
            }
        }else{
            if (position == LanguageConfig.displayHiddenIndex ) {
                holder.itemView.visibility = View.GONE
                holder.itemView.setLayoutParams(RecyclerView.LayoutParams(0, 0))
            }

        }

        (holder).textView1.setText(
            LanguageConfig.englishOnlyLanguages[position].name
        )
        holder.itemView.setOnClickListener(
            AnalyticsClickListener(mContext,600,"phrases_display_item_click") {
                callback.performDisplayNextCategory(position, isTranslation)
            }
        )





    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.row_language_display, viewGroup, false)
        val viewHolder = PhrasesDisplayViewHolder(inflate)
        // The !! throws if the inflated layout has no tvLangName view.
        viewHolder.textView1 = inflate.findViewById<android.widget.TextView>(R.id.tvLangName)!!
        return viewHolder
    }

    override fun getItemCount(): Int {
        return LanguageConfig.englishOnlyLanguages.size
    }
     override fun getItemViewType(position: Int): Int {
        // Returning the position makes every row its own view type, so RecyclerView never recycles
        // a holder hidden at one index for another index.
        return position
    }
}
