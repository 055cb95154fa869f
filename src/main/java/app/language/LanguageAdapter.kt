/*
 * Shows CountryModel rows through an AsyncListDiffer and gives the fast scroller its popup text.
 * submitList passes data to the differ, which diffs in the background and then replaces
 * currentList. getItemCount, onBindViewHolder and onChange all read that list. Binding sets the
 * visibility of the download button, progress bar and premium button from premiumEnabled and
 * shared LanguageConfig state, and it shades selected rows.
 */
package app.language

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.base.BaseBottomSheetDialogFragment
import app.diff.DiffCallback
import app.language3.LanguageConfig
import app.language2.LanguageSelectionListener
import app.model2.CountryModel
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import app.databinding.ExitBinding

class LanguageAdapter(
    private val premiumEnabled: Boolean,
    private val context: Context,
    listener: LanguageSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerViewFastScroller.OnPopupTextUpdate {
    /**
     * Holds the list that is shown; currentList changes only after a submitted list has been
     * diffed.
     */
    val differ = AsyncListDiffer(this, DiffCallback(1))
    /**
     * The constructor throws ClassCastException unless the listener is a
     * BaseBottomSheetDialogFragment; ItemClickAction casts it back to LanguageSelectionListener.
     */
    val listener = listener as BaseBottomSheetDialogFragment


    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ItemViewHolder
        val currentItem = differ.currentList[position] as CountryModel

        holder.binding.languageName.text = currentItem.fullName
        holder.binding.countryFlag.setImageResource(currentItem.flag)

        val s = currentItem.id

        val b = holder.binding.run { btnDownload }
        val premium = holder.binding.run { btnPremium }
        val p = holder.binding.run { progressBar }

        // With premium off, the else branch hides the progress bar, the download button and the
        // premium button.
        if (premiumEnabled) {

            // While the banner flag is set, no row shows progress. Otherwise only the row whose id
            // equals the selected language's id swaps its download button for the progress bar.
            if (LanguageConfig.showBanner) {
                p.visibility = View.GONE
                b.visibility = View.VISIBLE
            } else {
                val selectedLanguage = LanguageConfig.selectedLanguage
                if (selectedLanguage?.id == s) {
                    p.visibility = View.VISIBLE
                    b.visibility = View.GONE
                } else {
                    p.visibility = View.GONE
                    b.visibility = View.VISIBLE
                }

            }

            // For a euroLanguages row whose id is in selectedLanguages, the icon becomes gemini
            // and premium is hidden. Any other euro row gets txt_gemeni.
            if (LanguageConfig.euroLanguages.contains(currentItem)) {
                val selectedLanguagesLang = LanguageConfig.selectedLanguages
                if (selectedLanguagesLang?.contains(s) == true) {
                    b.setImageResource(R.drawable.gemini)
                    premium.visibility = View.GONE
                } else {
                    b.setImageResource(R.drawable.txt_gemeni)
                    // Always false, so the premium button is left as it is.
                    if (1 == 0) {
                        premium.visibility = View.VISIBLE
                    }
                }

                // Shows the download button again unless this row is showing progress.
                if (p.visibility != View.VISIBLE) {
                    b.visibility = View.VISIBLE
                }
            } else {
                // INVISIBLE keeps the button's space in the row, unlike GONE.
                premium.visibility = View.GONE
                b.visibility = View.INVISIBLE

            }
        } else {
            p.visibility = View.GONE
            b.visibility = View.GONE
            premium.visibility = View.GONE
        }



        // Both branches set a color, so a recycled holder never keeps the previous row's
        // background.
        if (currentItem.selected) {
            holder.binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray))
        } else {
            holder.binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With attachToRoot false, RecyclerView attaches the view itself while parent still
        // supplies the layout params.
        val v = LayoutInflater.from(context).inflate(R.layout.exit, parent, false)
        val view = ExitBinding.bind(v)
        return ItemViewHolder(this@LanguageAdapter, view)
    }

    override fun onChange(position: Int): CharSequence {
        // The popup shows the first character of name, so an empty name throws here.
        return (differ.currentList[position] as CountryModel).name[0].toString()
    }


    fun submitList(newData: List<CountryModel>) {
        differ.submitList(newData)
    }


}
