package ui.phrases

import android.content.Intent
import android.view.View
import app.databinding.FloatingActivityBinding
import app.databinding.FragmentInnerPhrasesDisplayBinding
import app.model2.TranslationModel
import base.BaseFragment
import com.torrovel.languagetranslate.activities.main.MainActivity

/**
 * Base of the phrase list screen: its search view, back handling, language swap, sharing and the
 * phrase dialog.
 */
open class PhrasesBaseFragment : BaseFragment() {
    private var backRegistered = false

    fun logScreenCreate(screen: String) = logScreen(screen)

    /** Stops speech that would outlive the screen's views. */
    fun releaseViewResources() {
        stopSpeaking()
        // Cleared so that the next view registers its back action again.
        backRegistered = false
    }

    /**
     * The first call registers [closeSearch] as the system back action; later calls (the back
     * arrow) run it at once.
     */
    fun onBackToPhrases(closeSearch: () -> Unit) {
        if (backRegistered) {
            closeSearch()
        } else {
            backRegistered = true
            registerBackPressed { closeSearch() }
        }
    }

    fun activateSearchView(binding: FragmentInnerPhrasesDisplayBinding) {
        binding.searchView.visibility = View.VISIBLE
        binding.searchView.requestFocus()
        // INVISIBLE rather than GONE, so the groups keep their space while search is shown.
        binding.viewGroups.visibility = View.INVISIBLE
    }

    /** Closes an open search (the full list comes back); with no search open, leaves the screen. */
    fun deactivateSearchView(binding: FragmentInnerPhrasesDisplayBinding) {
        if (binding.searchView.visibility == View.VISIBLE) {
            // The query is cleared before hiding, so the list is no longer filtered.
            binding.searchView.setQuery("", false)
            binding.searchView.visibility = View.GONE
            binding.viewGroups.visibility = View.VISIBLE
            hideKeyboardForView(binding.searchView, activity)
        } else {
            // With no nav controller, nothing happens.
            getNavController()?.popBackStack()
        }
    }

    /** Swaps the phrase languages: the input language becomes the output one and back. */
    fun onLanguageSwapClicked(inputLang: String, outputLang: String) {
        // Speech in the current language stops before the pair changes.
        stopSpeaking()
        // Read before overwriting; otherwise both languages would end up as the old output
        // language.
        val input = preferences.inputLanguage()
        preferences.setInputLanguage(preferences.outputLanguage())
        preferences.setOutputLanguage(input)
        // The activity sets the language pair from the swapped codes and tells this screen.
        (activity as? MainActivity)?.onLanguageChanged()
    }

    open fun refreshPhrases() {}

    fun shareTranslation(inputText: String, outputText: String, inputLang: String, outputLang: String) {
        // Shares plain text with the input and output on separate lines, e.g. "Hello\nHola".
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "$inputText\n$outputText")
        // A null title lets the chooser use its default.
        startActivity(Intent.createChooser(intent, null))
    }

    override fun onBindDialog(dialogBinding: FloatingActivityBinding, model: TranslationModel) =
        bindPhraseDialog(dialogBinding, model)

    /** Shows whether the phrase in the dialog is bookmarked. */
    open fun bindPhraseDialog(dialogBinding: FloatingActivityBinding, model: TranslationModel) {
        // Uses == true, so a null flag shows as not bookmarked.
        dialogBinding.favoriteButton.isSelected = model.isFavourite == true
    }
}
