/*
 * ResultItemAction is a click action called as a function, and `mode` chooses what it does with
 * the clicked result. Mode 0 copies the item's `toText`, or shows the nothing_to_copy toast when
 * there is nothing to copy. Mode 1 asks the favorite view model whether the item exists and passes
 * a PhraseClickListener carrying the item and fragment. Any other mode opens the translation
 * dialog tagged "multi_result", but only when the fragment's activity is a MainActivity. The
 * position is read at click time, so each click acts on whatever item the holder shows then.
 */
package app.ui.results

import com.torrovel.languagetranslate.R
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.PhraseClickListener
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.multiResult.NewLanvaRoResultFragment

class ResultItemAction(
    private val holder: TextHelper,
    private val viewHolder: ResultViewHolder,
    private val mode: Int
) : () -> Unit {

    /**
     * Each branch reads the item at the holder's current adapter position; a click while the
     * position is NO_POSITION is ignored.
     */
    override fun invoke() {
        if (viewHolder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return
        when (mode) {
            0 -> {
                val fragment = holder.fragment
                val item = holder.items[viewHolder.absoluteAdapterPosition]
                val text = item.toText

                // Null and empty text both lead to the toast; only non-empty text reaches the
                // clipboard.
                if (text != null && text.isNotEmpty()) {
                    text?.let { t ->
                        fragment.copyToClipboard(t)
                    }
                } else {
                    val message = fragment.getString(R.string.nothing_to_copy)
                    fragment.showToast(message)
                }
            }

            1 -> {
                val fragment = holder.fragment
                val item = holder.items[viewHolder.absoluteAdapterPosition]

                val historyViewModel = fragment.favoriteViewModel
                historyViewModel.checkExists(
                    item,
                    PhraseClickListener(
                        7,
                        item,
                        fragment
                    )
                )
            }

            else -> {
                val fragment = holder.fragment
                val item = holder.items[viewHolder.absoluteAdapterPosition]

                val activity = fragment.activity
                // A fragment that is detached or hosted elsewhere gets no dialog and no message.
                if (activity is MainActivity) {
                    fragment.showTranslationDialog(
                        item,
                        "multi_result"
                    )
                }
            }
        }
    }
}
