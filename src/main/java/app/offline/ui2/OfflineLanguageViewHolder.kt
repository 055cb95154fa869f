/*
 * Holds the binding for a downloaded-language row and, when the holder is created, attaches a
 * click listener to its delete button.
 */
package app.offline.ui2

import app.databinding.DownloadedLanguageBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.DispatchAction
import app.ui.helpers2.AnalyticsClickListener

class OfflineLanguageViewHolder(adapter:OfflineLanguagesAdapter, val downloadedBinding: DownloadedLanguageBinding)  :
    RecyclerView.ViewHolder(downloadedBinding.root) {

    init {
        // The listener gets the item context, the value 600L, a label, and a DispatchAction with
        // code 24 bound to this adapter and holder.
        downloadedBinding.btnDelete.setOnClickListener(
            AnalyticsClickListener(
                itemView.context,
                600L,
                "available_languages_download_dialog_new",
                DispatchAction(24,adapter,this)
            )
        )

    }
}
