/*
 * Sets a language row's download icon and records in the shared ref whether the language at that
 * position is among the selected languages.
 */
package app.languageselection

import android.view.View
import androidx.core.view.isVisible
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.R
import kotlin.jvm.internal.Ref

class LanguageItemStateLambda(
    private val adapter: LanguageSelectionAdapter,
    private val position: Int,
    private val containsRef: Ref.BooleanRef,
    private val holder: BindingViewHolder
) {
    fun run() {
        // The selected list must already be set, because a null list throws here.
        val hasLanguage = LanguageConfig.selectedLanguages!!
        val containsLanguage = hasLanguage.contains(adapter.items[position].id)

        if (containsLanguage) {
            containsRef.element = true
            holder.binding.downloadIconIv.setImageResource(R.drawable.downloaded)
        } else {
            containsRef.element = false
            holder.binding.downloadIconIv.setImageResource(R.drawable.ic_download)
        }

        // Languages outside the extended list hide the icon. Inside it, the icon is made visible
        // only while the progress bar is hidden; otherwise its visibility is left unchanged.
        if (!LanguageConfig.euroLanguagesExtended.contains(adapter.items[position])) {
            holder.binding.downloadIconIv.visibility = View.INVISIBLE
        } else {
            if (!holder.binding.progressBarItem.isVisible) {
                holder.binding.downloadIconIv.visibility = View.VISIBLE
            }
        }
    }
}
