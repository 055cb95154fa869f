/*
 * Shows a list of CountryModel entries in a RecyclerView, one a_language_list row each with its
 * name and an empty flag image. A tapped row is reported to the LanguageSelectionCallback with its
 * model and position. Rows are inflated in onCreateViewHolder, which also looks up the two views,
 * and are filled in onBindViewHolder.
 */
package steptwo

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.CountryModel
import clicks.click
import com.torrovel.languagetranslate.R

class LanguageListAdapter(
    val languages: ArrayList<CountryModel>,
    val itemListener: LanguageSelectionCallback,
    status: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Each position is its own view type, so a holder made for one position is only rebound at
     * that same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemCount(): Int = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val sh = LanguageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.a_language_list, parent, false)
        )
        // The !! makes a row layout without these ids fail here, when the holder is created,
        // rather than later when it is bound.
        sh.nameText = sh.itemView.findViewById<TextView>(R.id.languageName)!!
        sh.flagView = sh.itemView.findViewById<ImageView>(R.id.flag)!!
        return sh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LanguageViewHolder
        Log.i(TAG, "onBindViewHolder: Called$position")
        viewHolder.nameText.text = languages[position].name
        // Resource id 0 sets no drawable, so the flag view is left empty for every row.
        viewHolder.flagView.setImageResource(0)
        viewHolder.itemView.click {
            itemListener.onItemAddClick(
                languages[position],
                position
            )
        }
    }

    private companion object {
        private const val TAG = "checkAdapter"
    }
}
