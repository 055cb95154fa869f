/*
 * Holds the binding for a language that is not yet downloaded. Once per holder, it wires the
 * download and premium buttons to debounced listeners, each carrying a label string and a
 * LanguageActionCallback.
 */
package app.offline.ui2

import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers2.setDebouncedClickListener
import app.databinding.LanguagePickerBinding

class AvailableLanguageViewHolder(adapter: OfflineLanguagesAdapter, val availableBinding: LanguagePickerBinding) :
    RecyclerView.ViewHolder(availableBinding.root) {
    init {
        availableBinding.btnDownload.setDebouncedClickListener(
            itemView.context,
            "available_languages_download_dialog_new",
            action = LanguageActionCallback(adapter, this, 0)
        )
        // Mode 1 calls the same onAvailableLanguageClick as mode 0.
        availableBinding.btnPremium.setDebouncedClickListener(
            itemView.context,
            "available_languages_premium_dialog_new",
            action = LanguageActionCallback(adapter, this, 1)
        )
    }
}
