/*
 * Shows the history screen's translation rows through an AsyncListDiffer. setItems keeps only
 * TranslationModel entries and submits them; the differ compares lists off the main thread and
 * then updates currentList, which every bind reads from. Each row layout holds both a date header
 * and a translation. onBindViewHolder picks which half shows and, for translations, draws the
 * selection state held by the fragment's view model.
 */
package app.history.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.common.ItemDiffCallback
import app.history.listener.HistoryListener
import app.history.ui.HistoryGroupViewHolder
import app.language.getFlagResource
import app.language.getLanguageName
import app.model2.TranslationModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import app.databinding.RowHistoryTranslationBinding

/**
 * The translations of the history screen, newest first as given. A row with a null fromText is a
 * date header. Selection state is read from the fragment's conversationHistoryViewModel.
 */
class HistoryAdapter2(
    val context: Context,
    val listener: HistoryListener,
    val fragment: NewHistoryFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * All reads go through differ.currentList, which changes only after a submitted list has been
     * diffed.
     */
    val differ = AsyncListDiffer(this, ItemDiffCallback(0))

    fun setItems(list: List<*>) {
        differ.submitList(list.filterIsInstance<TranslationModel>())
    }

    /** Rows that are translations, not date headers. */
    fun itemCount(): Int = differ.currentList.count { (it as TranslationModel).fromText != null }

    /**
     * Header rows are counted too: for [header, t1, t2, header, t3] this gives 5, while
     * itemCount() gives 3.
     */
    override fun getItemCount() = differ.currentList.size

    /**
     * getOrNull returns null for a position outside the current list instead of throwing.
     */
    fun getItem(position: Int): TranslationModel? = differ.currentList.getOrNull(position) as TranslationModel?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HistoryGroupViewHolder(
        this,
        RowHistoryTranslationBinding.bind(LayoutInflater.from(context).inflate(R.layout.row_history_translation, parent, false))
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HistoryGroupViewHolder
        val item = differ.currentList[position] as TranslationModel
        val binding = holder.binding
        binding.fromText.text = item.fromText
        binding.toText.text = item.toText
        binding.inputLangText.text = context.getLanguageName(item.inputLang)
        binding.outputLangText.text = context.getLanguageName(item.outputLang)
        context.getFlagResource(item.inputLang)?.let { binding.inputFlag.setImageResource(it) }
        context.getFlagResource(item.outputLang)?.let { binding.outputFlag.setImageResource(it) }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = item.translationTime
        // Formatted for every row, header or not, in the default locale.
        binding.dateText.text = SimpleDateFormat("d MMM, yyyy").format(calendar.time)
        if (item.fromText == null) {
            binding.dateLayout.visibility = View.VISIBLE
            binding.itemLayout.visibility = View.GONE
        } else {
            binding.dateLayout.visibility = View.GONE
            binding.itemLayout.visibility = View.VISIBLE
            // The selection circle shows on every translation row while at least one item is
            // selected; only rows in the selection are marked selected and get the highlighted
            // background.
            val selected = fragment.conversationHistoryViewModel.selectedItems()
            binding.btnSelection.visibility = if (selected.isNotEmpty()) View.VISIBLE else View.GONE
            val isSelected = selected.contains(item)
            binding.btnSelection.isSelected = isSelected
            binding.selectionBg.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }
}
