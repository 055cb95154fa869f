/*
 * Lets the user pick a phrase language from a list, then returns to the previous screen. A flag
 * from the navigation arguments says whether the source or the target language is being chosen.
 * That flag selects the adapter's mode and which stored language name appears in the title. The
 * adapter is handed this fragment, and performDisplayNextCategory saves a picked index to
 * preferences and pops the back stack.
 */
package com.torrovel.languagetranslate.ui.phrases.language

import ixronia.PhrasesDisplayAdapter
import phrases.PhrasesViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.language3.LanguageConfig
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.activities.main.MainActivity
import clicks.disableDoubleClick
import app.databinding.PhrasesLanguageSelectionBinding

class IxroNiaSelectionFragment : TranslationFragment() {

    /**
     * Set in onCreateView and never cleared in this class.
     */
    private var _binding: PhrasesLanguageSelectionBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only when the host activity is a MainActivity, so reading it under any other host
     * throws.
     */
    lateinit var adapter: PhrasesDisplayAdapter

    /**
     * Defaults to true until onCreateView copies the navigation argument, which happens before
     * onViewCreated builds the adapter and title that depend on it.
     */
    var isSourceLanguage: Boolean = true

    private val viewModel: PhrasesViewModel by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PhrasesLanguageSelectionBinding.inflate(inflater, container, false)
        val view = binding.root
        isSourceLanguage = viewModel.isSource
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("phrases_language_selection_fragment")

        activity?.let { activity ->
            if (activity is MainActivity) {
                // The adapter gets this fragment and the flag, so the list can be shown for the
                // right side.
                adapter = PhrasesDisplayAdapter(activity, isSourceLanguage, this)
                binding.recyclerView.adapter = adapter
            }
        }

        // The title shows the language currently stored for the side being edited, looked up by
        // its saved index in englishOnlyLanguages.
        if (isSourceLanguage) {
            binding.title.text =
                LanguageConfig.englishOnlyLanguages[getPreferences().getSourceLanguageIndex()].name
        } else {
            binding.title.text =
                LanguageConfig.englishOnlyLanguages[getPreferences().getTargetLanguageIndex()].name
        }

        activity?.let { activity ->
            if (activity is MainActivity) {

                registerBackPressed {
                    findNavController().popBackStack()
                }

                // The back arrow and the system back press do the same thing: pop one screen
                // without saving a choice.
                binding.backArrowIxroNiaSelection.disableDoubleClick(action = {
                    findNavController().popBackStack()
                })
            }
        }
        trackScreen("phrases_language_selection_screen")
    }

    /** Saves the language picked at [position] as the source or target language and goes back. */
    fun performDisplayNextCategory(position: Int, isTranslation: Boolean) {
        // Each branch writes a different preference key, so the caller's flag decides which of the
        // two stored indices changes.
        if (isTranslation) {
            getPreferences().setInputLanguageIndex(position)
        } else {
            getPreferences().setOutputLanguageIndex(position)
        }
        findNavController().popBackStack()
    }
}
