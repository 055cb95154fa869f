/*
 * Serves the back or close handling of a language selector and its switch to the output language.
 * While the search view is visible, kinds 0 and 1 leave search mode: they hide the overlay, show
 * the main group, hide the results layout and clear the query without submitting it. Otherwise
 * they dismiss the host. Any other kind records output as the language type and shows the fallback
 * language as the current choice.
 */
package app.ui.actions

import android.view.View
import android.widget.ImageView
import android.widget.SearchView
import androidx.constraintlayout.widget.Group
import app.language3.LanguageConfig
import app.databinding.LanguageSelectorBinding

// Kinds 0 and 1 close the search (or dismiss the host when search is hidden); other kinds switch the selection to the output language.
class SearchResetAction : () -> Any {

    val kind: Int
    val host: LanguageSelectorDialog
    val binding: LanguageSelectorBinding

    /**
     * This constructor always sets kind 2, so its instances take the output-language branch.
     */
    constructor(
        host: LanguageSelectorDialog,
        binding: LanguageSelectorBinding
    ) {
        this.kind = 2
        this.host = host
        this.binding = binding
    }

    constructor(
        binding: LanguageSelectorBinding,
        host: LanguageSelectorDialog,
        kind: Int
    ) {
        this.kind = kind
        this.binding = binding
        this.host = host
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Whether the search view is visible decides if a press only leaves search or
                // closes the whole dialog; kind 1 repeats this same logic.
                if (binding.searchView.visibility == View.VISIBLE) {
                    (binding.overlayView as Group).visibility = View.GONE
                    (binding.groupView as Group).visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.GONE
                    (binding.searchView as SearchView).setQuery("", false)
                } else {
                    host.dismiss()
                }
                return Unit
            }

            1 -> {
                if (binding.searchView.visibility == View.VISIBLE) {
                    (binding.overlayView as Group).visibility = View.GONE
                    (binding.groupView as Group).visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.GONE
                    (binding.searchView as SearchView).setQuery("", false)
                } else {
                    host.dismiss()
                }
                return Unit
            }

            else -> {
                // Selects the footer row and dims the root row to half opacity, which marks the
                // output side as active. The flag and name shown come from spanishFallback, not
                // from stored preferences.
                host.languageType = "output"
                (binding.flagIcon as ImageView).setImageResource(LanguageConfig.spanishFallback.flag)
                binding.subtitleText.text = LanguageConfig.spanishFallback.fullName
                binding.rootLayout.isSelected = false
                binding.footerLayout.isSelected = true
                binding.rootLayout.alpha = 0.5f
                binding.footerLayout.alpha = 1.0f
                return Unit
            }
        }
    }

}
