/*
 * Shows languages in a RecyclerView, and each row has a name, a download icon and click handlers.
 * Binding sets the name and a placeholder icon at once, then starts a coroutine that later sets
 * the real icon and the shared downloaded flag that the click handlers read. Rows with id "auto"
 * are collapsed when auto items are off, and their old layout params are kept for when the holder
 * shows a normal row again.
 */
package app.languageselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.LanguageDeleteListener
import app.model2.CountryModel
import app.ui.helpers2.AnalyticsClickListener
import com.torrovel.languagetranslate.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding.LanguageItemBinding
import java.util.WeakHashMap

class LanguageSelectionAdapter(
    val context: FragmentActivity,
    val listener: LanguageDeleteListener,
    val showAutoItems: Boolean,
    val items: ArrayList<CountryModel>
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Weak keys let a row view be collected without its entry having to be removed.
     */
    private val hiddenRowParams = WeakHashMap<View, ViewGroup.LayoutParams>()


    override fun getItemCount(): Int {
        return items.size
    }

    /** Shows these picker languages (matched by code) in place of the current rows. */
    fun updateList(languages: List<model.LanguageModel>) {
        val byCode = app.language3.LanguageConfig.languages.associateBy { it.id }
        val shown = languages.mapNotNull { byCode[it.code] }
        items.clear()
        items.addAll(shown)
        notifyDataSetChanged()
    }

    /**
     * Each position gets its own view type, so a pooled holder is only reused at the position it
     * was made for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val itemView = holder
        val contains = Ref.BooleanRef()

        if (items[position].id.equals("auto", ignoreCase = true) && !showAutoItems) {
            if (!hiddenRowParams.containsKey(itemView.itemView)) {
                itemView.itemView.layoutParams?.let { hiddenRowParams[itemView.itemView] = it }
            }
            itemView.itemView.visibility = View.GONE
            // A 0×0 params object replaces the saved one so the collapsed row takes no size.
            itemView.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        } else if (itemView.itemView.visibility == View.GONE) {
            itemView.itemView.visibility = View.VISIBLE
            // A holder collapsed earlier gets its saved params back, or match-parent width and
            // wrap-content height if none were saved.
            itemView.itemView.layoutParams = hiddenRowParams.remove(itemView.itemView)
                ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The ref starts false and is set later by this coroutine, so a click before it finishes
        // sees the language as not downloaded.
        CoroutineScope(Dispatchers.IO).launch {
            LanguageItemBindLambda(this@LanguageSelectionAdapter, position, contains, holder).run()
        }
        holder.binding.languageName.text = items[position].name
        holder.binding.languageName.transitionName = holder.binding.languageName.text.toString()
        holder.binding.itemContainer.setOnClickListener(
            ClickHandler(this, position, contains, holder)
        )

        with(holder.binding) {
            // Placeholder icon: the coroutine's main-thread step runs after this bind returns and
            // may swap in the downloaded icon.
            downloadIconIv.setImageResource(R.drawable.ic_download)

            downloadIconIv.setOnClickListener(
                AnalyticsClickListener(
                    context,
                    600L,
                    "languages_selection_item_download_btn",
                    { DeferredAction(this@LanguageSelectionAdapter, position, contains, holder).invoke() }
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = LanguageItemBinding.inflate(LayoutInflater.from(context), parent)
        return BindingViewHolder(binding)
    }
}
