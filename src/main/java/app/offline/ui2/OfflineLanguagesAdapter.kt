/*
 * RecyclerView adapter for the offline-languages list. It keeps one flat list of CountryModel
 * items in which heading entries sit among language entries, and it chooses one of three row types
 * per item. It then inflates the matching holder and binds the name, the flag and the button
 * visibility. Clicks are handled in the holders, which call back into listener using items and the
 * holder position. The fast scroller asks onChange for popup text.
 */
package app.offline.ui2

import app.databinding.DownloadedLanguageBinding
import app.databinding.HeadingBinding
import app.model2.CountryModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import app.databinding.LanguagePickerBinding

class OfflineLanguagesAdapter(
    val fragment: NewOfflineLanguagesFragment,
    val listener: NewOfflineLanguagesFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerViewFastScroller.OnPopupTextUpdate {

    /**
     * Type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct.
     */
    val HEADING = 1
    val DOWNLOADED = 2
    val AVAILABLE = 3

    /**
     * Backing list, read by position in every callback and by the holders' click actions.
     */
    val items: ArrayList<CountryModel> = ArrayList<CountryModel>()

    // Items named "Downloaded" or "Available" are section headings
    override fun getItemViewType(i: Int): Int {
        // The heading check wins over isDownloaded. For example, an item named "Available" with
        // isDownloaded true still gets HEADING (1). Other items get 2 if downloaded and 3
        // otherwise.
        return if (items[i].name.equals("Downloaded") || items[i].name.equals("Available")) HEADING else if (items[i].isDownloaded) DOWNLOADED else AVAILABLE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        // An unknown type code throws, so any new row type needs a branch here.
        return when (viewType) {
            HEADING -> HeadingViewHolder(HeadingBinding.inflate(from, parent, false))

            DOWNLOADED -> OfflineLanguageViewHolder(
                this,
                DownloadedLanguageBinding.inflate(
                    from,
                    parent,
                    false
                )
            )

            AVAILABLE -> AvailableLanguageViewHolder(
                this,
                LanguagePickerBinding.inflate(
                    from, parent, false
                )
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        if (holder.itemViewType == HEADING) {
            val headingViewHolder = holder as HeadingViewHolder
            // Heading text is chosen by position, not by the item's name. Position 0 gets
            // downloaded_languages and any other heading gets available_languages, so the
            // Downloaded heading must come first.
            if (headingViewHolder.absoluteAdapterPosition == 0) {
                headingViewHolder.headingBinding.text.setText(
                    headingViewHolder.itemView.context.getResources().getString(R.string.downloaded_languages)
                )
            } else {
                headingViewHolder.headingBinding.text.setText(
                    headingViewHolder.itemView.context.getResources().getString(R.string.available_languages)
                )
            }
        } else {
            if (holder.itemViewType == DOWNLOADED) {
                val countryModel = items[i]
                val offlineLanguageViewHolder = holder as OfflineLanguageViewHolder

                offlineLanguageViewHolder.downloadedBinding.name.setText(countryModel.fullName)
                offlineLanguageViewHolder.downloadedBinding.flag.setImageResource(countryModel.flag)
            } else if (holder.itemViewType == AVAILABLE) {
                val countryModel = items[i]
                val availableLanguageHolder = holder as AvailableLanguageViewHolder
                availableLanguageHolder.availableBinding.name.setText(countryModel.fullName)
                availableLanguageHolder.availableBinding.flag.setImageResource(countryModel.flag)
                val btnPremium = availableLanguageHolder.availableBinding.btnPremium
                // isPremium is fixed to true, so the premium button is always GONE here.
                val isPremium = true

                if (isPremium) {
                    btnPremium.visibility = View.GONE
                } else {
                    btnPremium.visibility = View.VISIBLE
                }
                val showBanner = LanguageConfig.showBanner
                val btnDownload = availableLanguageHolder.availableBinding.btnDownload
                val progressBar = availableLanguageHolder.availableBinding.progressBar
                // While showBanner is false, the row whose id equals selectedLanguage's id shows
                // the progress bar instead of the download button. A null selectedLanguage makes
                // the left side null.
                if (!showBanner) {
                    val selectedLanguage = LanguageConfig.selectedLanguage
                    if (selectedLanguage?.id == countryModel.id) {
                        progressBar.visibility = View.VISIBLE
                        btnDownload.visibility = View.GONE
                    } else {
                        progressBar.visibility = View.GONE
                        btnDownload.visibility = View.VISIBLE
                    }
                } else {
                    // With showBanner true, every available row shows the download button,
                    // whatever is selected.
                    progressBar.visibility = View.GONE
                    btnDownload.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onChange(i: Int): CharSequence {
        // Fast-scroller popup is the first character of the name; for example, "Available" gives
        // "A". An empty name makes get(0) throw.
        return items[i].name.get(0).toString()
    }

    /**
     * Copies newData's elements into items and redraws every row. Later additions to newData do
     * not reach items.
     */
    fun submitList(newData: List<CountryModel>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }
}
