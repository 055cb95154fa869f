/*
 * Click handler for the language selection sheet, with the behaviour chosen by kind. Kind 0 swaps
 * the stored input and output languages and mirrors them into LanguageConfig. It then launches a
 * lookup of the matching models and refreshes the flags and names. Kind 1 makes the input side
 * active, and any other kind makes the output side active; each updates languageType, the
 * selected-language display and both tabs' selection and alpha.
 */
package app.language

import androidx.lifecycle.lifecycleScope
import app.helpers.findLanguage
import app.helpers.findLanguageFor
import app.language3.LanguageConfig
import app.viewutils.disable
import extensions.hide
import extensions.show
import kotlinx.coroutines.launch
import app.databinding.LanguageSelectionBinding

class LanguageSwapAction(
    private val viewModel: LanguageSelectionDialog,
    private val binding: LanguageSelectionBinding,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // s keeps the old input so it can be written as the output after the input is
                // overwritten.
                with(viewModel.prefs) {
                    val s = this@with.inputLanguage()
                    this@with.setInputLanguage(this@with.outputLanguage())
                    this@with.setOutputLanguage(s)
                }

                // Reads prefs after the swap, so with input A and output B before the click,
                // languageCode becomes B and regionCode becomes A.
                LanguageConfig.languageCode = viewModel.prefs.inputLanguage()
                LanguageConfig.regionCode = viewModel.prefs.outputLanguage()

                val activity = viewModel.activity
                // Without an attached activity the lookup is skipped and both fallbacks keep their
                // earlier models.
                if (activity != null) {
                    // Runs in lifecycleScope, so the lookup is cancelled if the dialog's lifecycle
                    // ends first.
                    viewModel.lifecycleScope.launch {
                        LanguageConfig.englishFallback = activity.findLanguage(
                            LanguageConfig.supportedLanguages,
                            viewModel.prefs.inputLanguage(),
                        )

                        LanguageConfig.spanishFallback = activity.findLanguageFor(
                            LanguageConfig.supportedLanguages,
                            viewModel.prefs.outputLanguage(),
                        )


                    }
                }
                binding.inputLangName.text = LanguageConfig.englishFallback.name
                binding.inputLangFlag.setImageResource(LanguageConfig.englishFallback.flag)
                binding.outputLangName.text = LanguageConfig.spanishFallback.name
                binding.outputLangFlag.setImageResource(LanguageConfig.spanishFallback.flag)

                binding.languageSwap.show()
                binding.inputSelectionLang.hide()
                binding.outputSelectionLang.disable()

                // The selected display follows the active side: "input" shows englishFallback, and
                // any other value shows spanishFallback.
                val isInput = viewModel.languageType == "input"
                if (isInput) {
                    binding.selectedLangFlag.setImageResource(LanguageConfig.englishFallback.flag)
                    binding.selectedLangName.text = LanguageConfig.englishFallback.fullName
                } else {
                    binding.selectedLangFlag.setImageResource(LanguageConfig.spanishFallback.flag)
                    binding.selectedLangName.text = LanguageConfig.spanishFallback.fullName
                }
            }

            1 -> {
                // The input tab becomes selected at full alpha, and the output tab is dimmed to
                // 0.5.
                viewModel.languageType = "input"
                binding.selectedLangFlag.setImageResource(LanguageConfig.englishFallback.flag)
                binding.selectedLangName.text = LanguageConfig.englishFallback.fullName
                binding.inputSelectionLang.isSelected = true
                binding.outputSelectionLang.isSelected = false
                binding.outputSelectionLang.alpha = 0.5f
                binding.inputSelectionLang.alpha = 1f

            }

            else -> {
                // Mirror of kind 1 for the output side; any kind other than 0 or 1 lands here.
                viewModel.languageType = "output"

                binding.selectedLangFlag.setImageResource(LanguageConfig.spanishFallback.flag)
                binding.selectedLangName.text = LanguageConfig.spanishFallback.fullName
                binding.inputSelectionLang.isSelected = false
                binding.outputSelectionLang.isSelected = true
                binding.inputSelectionLang.alpha = 0.5f
                binding.outputSelectionLang.alpha = 1f
            }
        }
    }
}
