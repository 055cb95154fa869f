/*
 * Shows each CountryModel as a row with its full name and flag, inflated from LanguageItemBinding
 * into a LanguageViewHolder. Tapping a row runs a ClickHandler that carries this adapter, the
 * row's language and its position.
 */
package languagepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LanguageItemBinding
import app.languageselection.ClickHandler
import app.model2.CountryModel
import languagelist.LanguageViewHolder

/** A single-pick language list: a tapped row is reported to [listener] (ClickHandler kind 5). */
class LanguagePickerAdapter(val listener: Any, private val languages: List<CountryModel>) : RecyclerView.Adapter<LanguageViewHolder>() {
    override fun getItemCount() = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LanguageViewHolder(LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        holder.binding.languageName.text = language.fullName
        holder.binding.flagImage.setImageResource(language.flag)
        // A new listener is set on every bind, so a recycled row reports the language it shows
        // now, not the one it showed earlier.
        holder.binding.root.setOnClickListener(ClickHandler(this, language, position, 5))
    }
}
