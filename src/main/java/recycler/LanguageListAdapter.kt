/*
 * One adapter drives two language lists, picked by which constructor runs. Mode 0 shows the user's
 * languages with a delete icon, and a background coroutine highlights the row matching the stored
 * input language. Mode 1 shows available languages with a download icon, enabled only for
 * downloadable non-English entries. Both modes inflate the same row layout but wrap it in
 * different holder classes. The listener is kept untyped and cast back in the click handlers, so
 * the mode, the holder type and the listener type must always agree.
 */
package recycler

import com.torrovel.languagetranslate.R
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.model2.CountryModel
import app.language3.LanguageConfig
import app.ui.helpers2.AnalyticsClickListener
import x3.disableDownloadIcon
import x3.enableDownloadIcon
import clicks.setSafeClickListener
import app.listeners.LanguageDeleteListener
import listeners.LanguageSelectListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.databinding.LanguageItemBinding
import app.prefs.AppPreferences

class LanguageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: LanguageSelectListener, 1: LanguageDeleteListener
    private val mode: Int

    private val context: FragmentActivity
    /**
     * Typed Any because the two constructors store different listener types; the click handlers
     * cast it by mode, so a mismatched listener fails with ClassCastException.
     */
    val listener: Any
    val items: ArrayList<CountryModel>?

    constructor(context: FragmentActivity, listener: LanguageSelectListener, items: ArrayList<CountryModel>) {
        mode = 0
        this.context = context
        this.listener = listener
        this.items = items
    }

    constructor(context: FragmentActivity, listener: LanguageDeleteListener, items: ArrayList<CountryModel>?) {
        mode = 1
        this.context = context
        this.listener = listener
        this.items = items
    }

    override fun getItemCount(): Int {
        return when (mode) {
            // Mode 0 asserts non-null, which its constructor guarantees; in mode 1 a null list
            // just yields zero rows.
            0 -> items!!.size
            else -> items?.size ?: 0
        }
    }

    /**
     * Every position gets its own view type, so RecyclerView only recycles a holder into the
     * position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            0 -> position
            else -> position
        }
    }

    /**
     * The holder class chosen here must match the casts in onBindViewHolder for the same mode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val binding: LanguageItemBinding = LanguageItemBinding.inflate(LayoutInflater.from(context), parent, false)
                BindingHolder(binding)
            }
            else -> {
                val binding: LanguageItemBinding = LanguageItemBinding.inflate(LayoutInflater.from(context), parent, false)
                LanguageViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemsList = items
        when (mode) {
            0 -> {
                val bindingHolder = holder as BindingHolder
                // Reading the input language runs on IO and switches to Main before touching
                // views, so the highlight may land after the name below is set.
                CoroutineScope(IO).launch {
                    highlightSelectedLanguage(
                        position,
                        bindingHolder
                    )
                }
                bindingHolder.binding.tvLanguageName.text = itemsList!![position].name
                // The delete click captures the bind-time position rather than the holder's
                // current adapter position.
                bindingHolder.binding.downloadIconIv.setOnClickListener(AnalyticsClickListener(context, 600L, "downloaded_languages_item_delete_btn") { onDeleteClick(position) })
                bindingHolder.binding.downloadIconIv.setImageResource(R.drawable.ic_delete_language)
            }
            else -> {
                val viewHolder = holder as LanguageViewHolder
                val item = itemsList?.get(position)
                viewHolder.binding.tvLanguageName.text = itemsList?.get(viewHolder.adapterPosition)!!.name
                viewHolder.binding.downloadIconIv.setImageResource(R.drawable.ic_download_language)
                // The download click resolves the item by adapterPosition at click time; a null
                // list gives a null model, which onAddClick ignores.
                viewHolder.binding.downloadIconIv.setSafeClickListener(context, "available_languages_item_download_btn") { onAddClick(items?.get(viewHolder.adapterPosition), viewHolder.binding) }
                // English is never offered for download
                item.takeIf { LanguageConfig.downloadableLanguages.contains(it) && it?.bcp != "en" }?.also {
                    // Example: an item with bcp "fr" that is in downloadableLanguages gets the
                    // enabled icon; one missing from that set, or with bcp "en", fails takeIf and
                    // falls through to disableDownloadIcon.
                    viewHolder.binding.downloadIconIv.enableDownloadIcon()
                } ?: viewHolder.binding.downloadIconIv.disableDownloadIcon()
            }
        }
    }

    /**
     * Example: with no stored code, the pair is (null, null), which falls back to "en" and
     * "English", so only the row with bcp "en" and name "English" is highlighted.
     */
    private suspend fun highlightSelectedLanguage(
        position: Int,
        bindingHolder: BindingHolder
    ) {
        // The language the translator currently translates from: its code and its name.
        val sourceCode = AppPreferences(context).getInputLanguageCode()
        val selectedLanguage = Pair(sourceCode, LanguageConfig.extendedLanguages.firstOrNull { it.id == sourceCode }?.name)
        val selectedLanguageCode = selectedLanguage.first ?: "en"
        val selectedLanguageName = selectedLanguage.second ?: "English"
        withContext(Main) {
            // Both code and name must match, so rows that share a code but differ in name are not
            // highlighted together.
            items!![position].takeIf { it.bcp == selectedLanguageCode && it.name == selectedLanguageName }?.also {
                // The primary colour defaults to 0 if the theme doesn't resolve it; the array is
                // recycled once the colour has been read.
                val typedArray = context.obtainStyledAttributes(TypedValue().data, intArrayOf(android.R.attr.colorPrimary))
                val color = typedArray.getColor(0, 0)
                updateLanguageDarkTheme(true, bindingHolder.binding, color)
                typedArray.recycle()
            } ?: updateLanguageDarkTheme(false, bindingHolder.binding)
        }
    }

    /** Marks the row of the selected language in the theme's primary colour; other rows keep the text colour. */
    private fun updateLanguageDarkTheme(selected: Boolean, binding: LanguageItemBinding, color: Int = 0) {
        // Both branches set the selected state and the text colour, so a reused holder never keeps
        // an earlier highlight.
        binding.rootLayout.isSelected = selected
        if (selected) {
            binding.tvLanguageName.setTextColor(color)
        } else {
            val typedArray = context.obtainStyledAttributes(TypedValue().data, intArrayOf(android.R.attr.textColorPrimary))
            // Keeps the view's current text colour if textColorPrimary can't be resolved.
            binding.tvLanguageName.setTextColor(typedArray.getColor(0, binding.tvLanguageName.currentTextColor))
            typedArray.recycle()
        }
    }

    /**
     * Reached only in mode 0, where the listener is a LanguageSelectListener.
     */
    private fun onDeleteClick(position: Int) {
        val deleteListener = listener as LanguageSelectListener
        val selectedItem = items!![position]
        deleteListener.onLanguageDeleteClick(selectedItem)
    }

    /**
     * Mode 1 only: the listener receives the id, the name, and the row's icon and progress bar
     * views.
     */
    private fun onAddClick(model: CountryModel?, binding: LanguageItemBinding) {
        val downloadListener = listener as LanguageDeleteListener
        model?.let { downloadListener.onDownloadClick(it.id, it.name, binding.downloadIconIv, binding.progressBarItem) }
    }
}
