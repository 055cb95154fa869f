/*
 * Lists the downloadable offline languages in LanguagePickerBinding rows. When no search list has
 * been submitted, rows reads the fragment's availableLanguages on every access, so the row count
 * and binding follow that list as it stands. submitList swaps the source and redraws every row.
 * Each row shows only its download button, and a tap hands the row's current language and its
 * binding to the fragment's onAvailableLanguageClick.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LanguagePickerBinding
import app.model2.CountryModel
import app.offline.ui2.onAvailableLanguageClick
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment

/**
 * The offline languages that can be downloaded: the screen's availableLanguages, or the list a
 * search submitted. A row's download button asks for that language's model.
 */
class OfflineLanguagesAdapter(
    private val context: Context,
    private val fragment: NewOfflineLanguagesFragment
) : RecyclerView.Adapter<OfflineLanguagesAdapter.Holder>() {

    class Holder(val binding: LanguagePickerBinding) : RecyclerView.ViewHolder(binding.root)

    /** A search's matches; null shows every available language. */
    private var submitted: List<*>? = null

    /**
     * Computed on each access rather than stored. An empty submitted list shows no rows; only null
     * falls back to the full list.
     */
    private val rows: List<*> get() = submitted ?: fragment.availableLanguages

    fun submitList(list: List<*>?) {
        submitted = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LanguagePickerBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val language = rows[position] as CountryModel
        holder.binding.languageName.text = language.name
        holder.binding.flagImage.setImageResource(language.flag)
        // All three buttons' visibilities are reset on every bind, because a recycled row may
        // still carry the state another language left on it.
        holder.binding.btnDownload.visibility = View.VISIBLE
        holder.binding.progressBar.visibility = View.GONE
        holder.binding.btnPremium.visibility = View.GONE
        holder.binding.btnDownload.setOnClickListener {
            val row = holder.bindingAdapterPosition
            if (row != RecyclerView.NO_POSITION) fragment.onAvailableLanguageClick(rows[row] as CountryModel, holder.binding)
        }
    }
}
