/*
 * Renders each dictionary UI state emitted by a flow onto the fragment's view binding. While
 * loading, emit shows the progress indicator, and it sets the language hint from the selected
 * index. When word details arrive with no load or message pending, it hides every result view,
 * then fills in definitions, synonyms and antonyms, and phonetics. A pending user message instead
 * hides the details, shows a toast and reports it through onMessageShown. The collector keeps no
 * state of its own: everything is read from the fragment and the emitted value.
 */
package app.dictionary.ui

import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.language3.LanguageConfig
import extensions.hide
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the fragment to reach its binding, view model, context and populateDefinitions, so it
 * should only collect while the fragment is attached, since requireContext throws otherwise.
 */
class WordLookupCollector(private val dictionaryFragment: DictionaryFragment) :
    FlowCollector<DictionaryFragmentUiState> {
    override suspend fun emit(value: DictionaryFragmentUiState) {
        // The binding is fetched once per emission and reused for every step below.
        val mainBinding = dictionaryFragment.getBinding5()

        // A loading state only shows the indicator; it is hidden again in the details branch or
        // the message branch.
        if (value.isLoading) {
            mainBinding.progressIndicator.show()
        }

        // A negative index means no language is chosen, and the hint is left as it is; for
        // example, 0 shows the name and flag of the first extended language. The flag is passed as
        // the start drawable, and 0 in the other slots means no drawable.
        if (value.selectedLanguage >= 0) {
            val currentLanguage = LanguageConfig.extendedLanguages[value.selectedLanguage]
            mainBinding.hintText.text = currentLanguage.name
            mainBinding.hintText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                currentLanguage.flag,
                0,
                0,
                0
            )
        }

        // Only a settled result is drawn here, so a state carrying both details and a message
        // skips straight to the toast below.
        value.wordDetails?.let { details ->
            if (!value.isLoading && value.userMessage == null) {
                // Hide UI elements while updating
                arrayOf(
                    mainBinding.phoneticsText,
                    mainBinding.phoneticsSound,
                    mainBinding.phoneticsText2,
                    mainBinding.phoneticsSound2,
                    mainBinding.word,
                    mainBinding.wordPhoneticsContainer,
                    mainBinding.languagePicker.synonyms,
                    mainBinding.languagePicker.antonyms,
                    mainBinding.wordDetailsContainer,
                ).forEach { it.hide() }

                // Each definition card is reset, root included, so no card from a previous lookup
                // stays visible unless a later step shows it again.
                arrayOf(
                    mainBinding.itemThreeBinding,
                    mainBinding.itemSixBinding,
                    mainBinding.targetBinding,
                    mainBinding.sourceBinding,
                    mainBinding.itemFourBinding,
                    mainBinding.itemOneBinding,
                    mainBinding.itemTwoBinding,
                    mainBinding.itemFiveBinding,
                ).forEach { binding ->
                    binding.apply {
                        root.hide()
                        firstDefinition.hide()
                        firstDefinitionTranslation.hide()
                        secondDefinition.hide()
                        secondDefinitionTranslation.hide()
                        firstExample.hide()
                        firstExampleTranslation.hide()
                        audioFirstDefinition.hide()
                        audioSecondDefinition.hide()
                        audioFirstExample.hide()
                    }
                }

                // Build the definition items off the main thread
                val definitions = withContext(Dispatchers.IO) {
                    // The parts of speech, in order; populateDefinitions fills one card each.
                    details.senses.map { entry -> entry.partOfSpeech }
                }

                // Show the looked-up word
                mainBinding.progressIndicator.hide()
                // The word shown comes from the input field, not from details, so it is whatever
                // the field holds when this state arrives.
                val originalWord = mainBinding.inputField.text
                mainBinding.word.text = originalWord

                // Update definitions list
                dictionaryFragment.populateDefinitions(
                    definitions,
                    details,
                    LanguageConfig.extendedLanguages[value.selectedLanguage].id
                )

                // Handle synonyms and antonyms
                val synonyms = mutableListOf<String>()
                val antonyms = mutableListOf<String>()
                // Synonyms and antonyms from all senses are concatenated in sense order, with
                // nulls dropped and duplicates kept; senses with ["big"] and ["large", "big"] give
                // "big, large, big".
                details.senses.forEach { sense ->
                    synonyms.addAll(sense.synonyms.filterNotNull())
                    antonyms.addAll(sense.antonyms.filterNotNull())
                }

                // The section's root is made visible first and hidden again only when both lists
                // are empty.
                val picker = dictionaryFragment.getBinding5().languagePicker
                try {
                    picker.root.isVisible = true
                    picker.synonymsAntonymsHeading.isVisible = true
                    if (synonyms.isNotEmpty()) {
                        picker.synonyms.text = synonyms.joinToString(", ")
                        picker.synonymsHeading.isVisible = true
                        picker.synonyms.isVisible = true
                    } else {
                        picker.synonymsHeading.isVisible = false
                        picker.synonyms.isVisible = false
                    }
                    if (antonyms.isEmpty()) {
                        picker.antonymsHeading.isVisible = false
                        picker.antonyms.isVisible = false
                    } else {
                        picker.antonyms.text = antonyms.joinToString(", ")
                        picker.antonymsHeading.isVisible = true
                        picker.antonyms.isVisible = true
                    }
                    // For example, synonyms ["quick"] with no antonyms show the synonym heading
                    // and text and keep the root visible.
                    if (synonyms.isEmpty() && antonyms.isEmpty()) {
                        picker.root.isVisible = false
                    }
                } catch (_: Exception) {
                    // Hide the whole synonyms/antonyms section if it could not be filled
                    picker.antonymsHeading.isVisible = false
                    picker.antonyms.isVisible = false
                    picker.synonymsHeading.isVisible = false
                    picker.synonyms.isVisible = false
                    // The catch leaves picker.root as it was, so if the failure came after the
                    // root was shown, it stays visible with its headings and lists hidden.
                    picker.synonymsAntonymsHeading.isVisible = false
                }

                // Show up to two phonetic spellings with their audio tags
                if (details.phonetics.isNotEmpty()) {
                    // Sizes above 2 are treated as 2, so only the first two phonetics are
                    // shown.
                    when (details.phonetics.size.coerceAtMost(2)) {
                        // The first two entries fill the two rows; audio values are stored as view
                        // tags rather than played here.
                        2 -> {
                            mainBinding.secondPhoneticTextAndSound.isVisible = true
                            mainBinding.firstPhoneticTextAndSound.isVisible = true
                            mainBinding.phoneticsText.text = details.phonetics[0].text
                            mainBinding.phoneticsText2.text = details.phonetics[1].text
                            mainBinding.phoneticsSound.tag = details.phonetics[0].audio
                            mainBinding.phoneticsSound2.tag = details.phonetics[1].audio
                        }
                        // With exactly one phonetic, only the first row is shown and the second is
                        // hidden.
                        1 -> {
                            mainBinding.firstPhoneticTextAndSound.isVisible = true
                            mainBinding.phoneticsText.text = details.phonetics[0].text
                            mainBinding.phoneticsSound.tag = details.phonetics[0].audio
                            mainBinding.secondPhoneticTextAndSound.isVisible = false
                        }
                        0 -> {
                            mainBinding.firstPhoneticTextAndSound.isVisible = false
                            mainBinding.secondPhoneticTextAndSound.isVisible = false
                        }
                    }
                } else {
                    // With no phonetics, the word label and its container are hidden too, so the
                    // word set from the input field is not displayed.
                    mainBinding.secondPhoneticTextAndSound.isVisible = false
                    mainBinding.firstPhoneticTextAndSound.isVisible = false
                    mainBinding.word.isVisible = false
                    mainBinding.wordPhoneticsContainer.isVisible = false
                }
            }
        }

        // A message is handled whether or not details were drawn: the details container and the
        // indicator are hidden before the long toast appears.
        value.userMessage?.let { message ->
            mainBinding.wordDetailsContainer.isGone = true
            mainBinding.progressIndicator.hide()
            Toast.makeText(dictionaryFragment.requireContext(), message, Toast.LENGTH_LONG).show()
            val viewModel = dictionaryFragment.dictionaryViewModel
            // onMessageShown runs in a coroutine in the view model's scope, so emit returns
            // without waiting for the message to be cleared.
            viewModel.viewModelScope.launch {
                viewModel.onMessageShown()
            }
        }
    }
}
