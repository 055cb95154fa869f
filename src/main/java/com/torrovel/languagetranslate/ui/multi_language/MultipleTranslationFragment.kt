/*
 * Lets the user type or dictate source text and keep a list of target languages, then opens the
 * results screen. Both the text and the languages live in the activity-scoped LanguageViewModel,
 * which the results screen reads. Typed text reaches viewModel.inputText and onTextChange through
 * the rxTextBinding flow. Dictated text comes back through onActivityResult with request 1000. The
 * selection list and the translate button are redrawn by updateSelectedLanguages whenever
 * languages are removed or picked.
 */
package com.torrovel.languagetranslate.ui.multi_language

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.speech2.TranslationFragment
import app.language2.LanguageSelectionListener
import app.languageselection.LanguageViewModel
import adapters.SelectedLanguagesAdapter
import app.language3.LanguageConfig
import app.model2.CountryModel
import app.ui.helpers2.gone
import extensions.show
import extensions.track
import com.torrovel.languagetranslate.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding.FragmentMultipleTranslationBinding

@Suppress("DEPRECATION")
class MultipleTranslationFragment : TranslationFragment(), LanguageSelectionListener {

    /**
     * Scoped to the activity, so the results screen sees the same selectedCountries and inputText
     * that this screen fills.
     */
    val viewModel: LanguageViewModel by activityViewModels()
    /**
     * Built lazily on first use and given viewModel.selectedCountries as its starting items, with
     * this fragment as both context and click listener.
     */
    private val selectedLanguageAdapter by lazy {
        SelectedLanguagesAdapter(this, viewModel.selectedCountries, this)
    }
    /**
     * Set in onCreateView and nulled in onDestroy; callers in between rely on it with binding!!.
     */
    private var binding: FragmentMultipleTranslationBinding? = null

    override fun onItemClick(position: Int, item: CountryModel) {

    }

    /**
     * After the adapter drops the item, updateSelectedLanguages re-reads
     * viewModel.selectedCountries to choose between showing the list and showing the empty
     * message.
     */
    override fun onItemRemove(position: Int, item: CountryModel) {
        selectedLanguageAdapter.items.remove(item)
        selectedLanguageAdapter.notifyDataSetChanged()
        updateSelectedLanguages()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result of the speech recognizer
            1000 -> if (resultCode == Activity.RESULT_OK && data != null) {
                // Assumes the view still exists when the recognizer returns.
                with(binding!!) {
                    val result: ArrayList<String>? =
                        data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    if (!result.isNullOrEmpty()) {
                        // Only the first hit is used, which is the recognizer's best match, and
                        // every '#' in it becomes a space, so "a#b" becomes "a b".
                        val text = if (result[0].contains('#')) result[0].replace("#", " ")
                        else result[0]

                        // The text is inserted at the cursor rather than appended at the end.
                        val pos: Int = inputText.selectionStart
                        // A space is prepended only when the character before the cursor is not a
                        // space. For example, "hello|" plus "world" gives "hello world", while at
                        // position 0 or after a space the text goes in unchanged.
                        when {
                            pos != 0 && inputText.text[pos - 1] == ' ' -> {
                                inputText.text.insert(pos, text)
                            }
                            pos != 0 && inputText.text[pos - 1] != ' ' -> {
                                inputText.text.insert(pos, " $text")
                            }
                            else -> {
                                inputText.text.insert(pos, text)
                            }
                        }
                    } else {
                        // Reached when the recognizer returns OK but with a null or empty result
                        // list.
                        val message = getString(R.string.something_went_wrong)
                        showToast(message)
                    }
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_multiple_translation, container, false)

        binding = FragmentMultipleTranslationBinding.bind(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the shared target list that the results screen also reads.
        binding = null
        viewModel.selectedCountries.clear()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {

            // The source language is the index stored in preferences, looked up in
            // LanguageConfig.extendedLanguages; the mic and the results screen use the same
            // lookup.
            languageName.text = LanguageConfig.extendedLanguages[preferences().selectedLanguage()].name
            flagImage.setImageResource(LanguageConfig.extendedLanguages[preferences().selectedLanguage()].flag)

            val activity = activity
            // Back handling and every button handler are wired only while the fragment is attached
            // to an activity.
            if (activity != null) {

                handleBackPress {
                    navigateToMainActivity()
                }

                btnAddLanguage.track(activity, "add_language") {
                    LanguageSelectionActivity.launchActivityForResultDialog(
                        this@MultipleTranslationFragment
                    )
                }



                btnTranslate.track(activity, "multi_translation_btn_translate") {
                    // Resets the flag and hides the empty message before leaving for the results
                    // screen.
                    viewModel.isAddLanguageFlowOpened = false
                    tvNoLanguageSelected.gone()
                    navigateToResultsFragment()
                }


                translateFromLanguageLayout.track(activity, "multi_translation_switched_languages_from") {
                    viewModel.isAddLanguageFlowOpened = false
                    tvNoLanguageSelected.gone()
                    LanguageSelectionActivity.launchActivityForResultDialog(this@MultipleTranslationFragment)
                }


                micInputTextIv.track(activity, "mic_clicked") {
                    startInputSpeechToText()
                }


                btnBack.track(activity, "btn_back_clicked") {
                    navigateToMainActivity()
                }
            }


            // The flow runs in the fragment's lifecycleScope, not the view's, so it can outlive
            // the binding; that is why onTextChange uses binding?.
            lifecycleScope.launch(Dispatchers.Main) {
                // Each change stores the trimmed text in the view model, then the emitted state
                // updates the button through onTextChange.
                viewModel.rxTextBinding(inputText) {
                    viewModel.inputText = it.trim()
                }.collect { state -> onTextChange(state) }
            }


            // Runs once at setup so the first frame already shows either the list or the empty
            // state.
            updateSelectedLanguages()
        }
        trackScreen("multi_language_screen")

    }

    /** The picker closed: its picks become the languages to translate into, and the list shows them. */
    fun onLanguagesPicked() {
        // The selection is saved first, and the list is refreshed only if the view still exists.
        viewModel.save()
        if (binding != null) updateSelectedLanguages()
    }

    /** Opens the results screen, which translates the text into every chosen language. */
    private fun navigateToResultsFragment() {
        // runCatching swallows any navigation failure, so a failed navigate leaves the user on
        // this screen with nothing shown.
        runCatching { androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.lanvaRoResultFragment) }
    }

    /** Asks the system speech recognizer for the text, in the source language; the result comes back as request 1000. */
    private fun startInputSpeechToText() {
        val language = LanguageConfig.extendedLanguages[preferences().selectedLanguage()]
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, language.bcp)
        }
        try {
            // The request code 1000 must match the case in onActivityResult, or the result is
            // ignored.
            startActivityForResult(intent, 1000)
        } catch (e: android.content.ActivityNotFoundException) {
            showToast(getString(R.string.something_went_wrong))
        }
    }

    /** Translate can be pressed only with some text and at least one chosen language. */
    private fun onTextChange(text: String) {
        // For example, the text "   " with two languages chosen still gives false.
        val enabled = text.isNotBlank() && viewModel.selectedCountries.isNotEmpty()
        viewModel.translateEnabled = enabled
        binding?.btnTranslate?.isEnabled = enabled
    }

    /**
     * With zero languages, it shows the message, greys out and disables the button, and clears
     * translateEnabled. With one or more, it shows the list and enables the button whatever the
     * text is, until onTextChange runs on the next emission.
     */
    private fun updateSelectedLanguages() {
        with(binding!!) {
            if (viewModel.selectedCountries.size == 0) {
                tvNoLanguageSelected.show()
                rvSelectedLanguage.gone()
                btnTranslate.backgroundTintList = ColorStateList.valueOf(requireActivity().resources.getColor(R.color.disabledButtonColor))
                btnTranslate.isEnabled = false
                translateButtonText.text = requireActivity().resources.getString(R.string.add_languages_to_translate)
                viewModel.translateEnabled = false
            } else {
                // The adapter is reattached on each non-empty refresh, and setItems reloads it
                // from the view model.
                rvSelectedLanguage.adapter = selectedLanguageAdapter
                selectedLanguageAdapter.setItems(viewModel.selectedCountries)
                rvSelectedLanguage.show()
                tvNoLanguageSelected.gone()

                btnTranslate.backgroundTintList = ColorStateList.valueOf(requireActivity().resources.getColor(R.color.acButton))
                btnTranslate.isEnabled = true
                translateButtonText.text = requireActivity().resources.getString(R.string.translate)

            }
        }
    }

}
