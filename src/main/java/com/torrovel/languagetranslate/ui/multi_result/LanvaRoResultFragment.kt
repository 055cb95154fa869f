/*
 * Translates viewModel.inputText into every language in viewModel.selectedCountries as soon as the
 * view is created, behind a loading dialog. For each target it picks the on-device
 * OfflineTranslateViewModel when both the source and target ids are in
 * LanguageConfig.selectedLanguages. Otherwise it uses OnlineTranslateViewModel when online, or
 * shows a toast when offline. Each result, or a failure text, is handed to
 * TranslationResultCallback along with the country and its index. The shared text and targets are
 * cleared when the screen is destroyed, except during a configuration change.
 */
package com.torrovel.languagetranslate.ui.multi_result

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.translation.speech.MultiResultFragmentHiltBase
import multiresult.FooterAdapter
import app.translate.OnlineTranslateViewModel
import app.translate.OfflineTranslateViewModel
import app.translation.speech.TranslationResultCallback
import app.languageselection.LanguageViewModel
import app.language2.LanguageSelectionListener
import adapters.SelectedLanguagesAdapter
import app.language3.LanguageConfig
import app.model2.CountryModel
import app.ui.helpers2.gone
import extensions.show
import extensions.track
import network.isOnline
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoadingDialogBinding
import app.databinding.RelatedWordsBinding

@Suppress("DEPRECATION")
@AndroidEntryPoint
class LanvaRoResultFragment : MultiResultFragmentHiltBase(),
    LanguageSelectionListener {

    /**
     * Shared with the input screen through the activity, which is where the text and targets come
     * from.
     */
    val viewModel: LanguageViewModel by activityViewModels()
    /**
     * The translation view models are fragment-scoped, so each visit to this screen gets its own.
     */
    private val translationViewModel: OnlineTranslateViewModel by viewModels()
    private val speechViewModel: OfflineTranslateViewModel by viewModels()
    private val selectedLanguageAdapter by lazy {
        SelectedLanguagesAdapter(
            context = this,
            items = viewModel.selectedCountries,
            onClick = this
        )
    }
    /**
     * Used as rvResults' adapter.
     */
    val footerAdapter by lazy {
        FooterAdapter()
    }
    /**
     * Created only when the host is MainActivity; it stays null otherwise.
     */
    var loadingDialog: Dialog? = null
    var binding: RelatedWordsBinding? = null


    override fun onItemClick(position: Int, item: CountryModel) {

    }

    override fun onItemRemove(position: Int, item: CountryModel) {

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_relative_words, container, false)
        binding = RelatedWordsBinding.bind(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // On rotation the text and targets are kept. On a real exit they are cleared, so the next
        // translation starts from an empty selection.
        if (activity?.isChangingConfigurations != true) {
            viewModel.selectedCountries.clear()
            viewModel.inputText = ""
        }
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assumes onCreateView has already set the binding.
        with(binding!!) {

            languageName.text = (LanguageConfig.extendedLanguages[preferences().selectedLanguage()].name)
            flagImage.setImageResource(LanguageConfig.extendedLanguages[preferences().selectedLanguage()].flag)

            // onItemClick and onItemRemove are empty here, so the list is display-only on this
            // screen.
            rvSelectedLanguage.adapter = selectedLanguageAdapter
            selectedLanguageAdapter.setItems(viewModel.selectedCountries)

            rvResults.adapter = footerAdapter




            // Translation starts only under MainActivity; under any other host, no dialog appears
            // and nothing is translated.
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                val loadingDialogBinding = LoadingDialogBinding.inflate(layoutInflater)
                loadingDialog = Dialog(mainActivity).apply {
                    setContentView(loadingDialogBinding.root)
                    // The dialog cannot be closed by back or by an outside tap, only by a
                    // dismiss() call.
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

                loadingDialogBinding.titleText.text = getString(R.string.translating)
                loadingDialogBinding.messageText.text = getString(R.string.please_wait)
                loadingDialogBinding.cancelBtn.gone()
                loadingDialogBinding.confirmBtn.gone()

                loadingDialog?.show()

                // One request is fired per target in a loop without waiting, so results can arrive
                // in any order; the index identifies each target's slot.
                for ((index, country) in viewModel.selectedCountries.withIndex()) {
                    // Both languages available offline: translate on the device
                    if (LanguageConfig.selectedLanguages?.contains(
                            LanguageConfig.extendedLanguages[preferences().selectedLanguage()].id
                        ) == true &&
                        LanguageConfig.selectedLanguages?.contains(country.id) == true
                    ) {

                        // Input is trimmed and lowercased before sending, so "  Hello " becomes
                        // "hello". A null result is replaced by the translation_failed string.
                        speechViewModel.translate(
                            viewModel.inputText.trim().lowercase(),
                            LanguageConfig.extendedLanguages[preferences().selectedLanguage()].id,
                            country.id
                        ) { translatedText ->
                            TranslationResultCallback(this@LanvaRoResultFragment, country, index)(translatedText ?: getString(R.string.translation_failed))
                        }

                    } else {
                        if (mainActivity.isOnline()) {
                            // A null online result is replaced by the literal text "Translation
                            // Failed" rather than a string resource.
                            translationViewModel.translate(
                                viewModel.inputText.trim().lowercase(),
                                LanguageConfig.extendedLanguages[preferences().selectedLanguage()].id,
                                country.id
                            ) { translatedText ->
                                TranslationResultCallback(index, this@LanvaRoResultFragment, country)(translatedText ?: "Translation Failed")

                            }
                        } else {

                            // Offline, the dialog is dismissed only on the last target's turn;
                            // with 3 targets that is index 2. A toast is shown for every target.
                            if (index == viewModel.selectedCountries.size - 1) {
                                loadingDialog?.dismiss()
                                rvResults.show()
                            }

                            val message = getString(R.string.no_internet_connection)
                            showToast(message)
                        }
                    }
                }
            }

            val activity = activity
            if (activity != null) {
                // Back, the back button, and New translation all lead to the main activity.
                handleBackPress {
                    navigateToMainActivity()
                }

                btnNewTranslation.track(activity, "btn_new_translation_clicked") {
                    navigateToMainActivity()
                }

                btnBack.track(activity, "btn_back_clicked") {
                    navigateToMainActivity()
                }

            }
        }
        trackScreen("multi_result_screen")
    }

}
