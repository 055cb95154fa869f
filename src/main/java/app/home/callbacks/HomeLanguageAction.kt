/*
 * Three home screen actions, chosen by which public constructor is called.
 * Binding–fragment–activity order gives kind 0, fragment–binding–activity gives kind 1, and
 * fragment–activity–binding gives kind 2. Kind 0 copies the trimmed input to the clipboard, or
 * shows a toast when the input is empty. Kind 1 asks the word view model whether the lowercase
 * input and output pair exists, passing a MultiCallback of kind 3 as the callback. Kind 2 stops
 * speech, hides the keyboard, swaps the languages and refreshes the language labels, flags and
 * selection views.
 */
package app.home.callbacks

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import app.conversation.ui.MultiCallback
import app.language3.LanguageConfig
import app.model2.TranslationModel
import app.floating.handlers.AppUtils
import app.util2.AdLayoutUtils
import java.util.Locale
import app.databinding.NewHomeBinding

/**
 * The primary constructor is private, so kind can only be 0, 1 or 2, set by the public overloads
 * below.
 */
internal class HomeLanguageAction private constructor(private val kind: Int, private val binding: NewHomeBinding, private val fragment: NewHomeFragment, private val activity: FragmentActivity) : () -> Any? {
    constructor(binding: NewHomeBinding, fragment: NewHomeFragment, activity: FragmentActivity) : this(0, binding, fragment, activity)

    constructor(fragment: NewHomeFragment, binding: NewHomeBinding, activity: FragmentActivity) : this(1, binding, fragment, activity)

    constructor(fragment: NewHomeFragment, activity: FragmentActivity, binding: NewHomeBinding) : this(2, binding, fragment, activity)

    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            // The length check uses the untrimmed text, so input made only of whitespace passes it
            // and the trimmed, empty string is copied.
            val length = binding.inputText.text.toString().length
            if (length > 0) {
                fragment.copyToClipboard(binding.inputText.text.toString().trim())
            } else {
                // The cast to MainActivity happens only on this empty-input path.
                fragment.showToast((activity as MainActivity).getResources().getString(R.string.not_copied))
            }
        }

        1 -> {

            // Both sides are lowered with Locale.ROOT, which gives the same result on every device
            // locale; for example, "I" becomes "i" even under a Turkish locale.
            val currentWord: String = AppUtils.getTrimmedTextView(binding.inputText).lowercase(Locale.ROOT)
            val currentTranslation: String = AppUtils.getLowerCaseText(binding.outputText, Locale.ROOT, "toLowerCase(...)")
            // The probe model fixes both language codes to "en", the numeric fields to 0L and the
            // flag to false; only the word and the translation vary between calls.
            fragment


                .wordViewModel.value.checkExists(
                    TranslationModel(
                        0L,
                        currentWord,
                        currentTranslation,
                        "en",
                        "en",
                        false,
                        0L
                    ),
                    MultiCallback(activity, binding, fragment, 3)
                )
        }

        else -> {
            fragment.stopSpeaking()
            fragment.hideKeyboard(activity)
            fragment.hideKeyboardForView(binding.languageSwap, activity)
            // Speech is stopped and both keyboard hides run before the swap; the labels below are
            // written only after it.
            fragment.swapLanguages()
            // The labels and flags are read from LanguageConfig's current pair rather than taken
            // from the swap result.
            binding.inputLangName.text = LanguageConfig.englishFallback.name
            binding.outputLangName.text = LanguageConfig.spanishFallback.name
            binding.inputFlag.setImageResource(LanguageConfig.englishFallback.flag)
            binding.outputFlag.setImageResource(LanguageConfig.spanishFallback.flag)
            AdLayoutUtils.showView(binding.languageSwap)
            AdLayoutUtils.activateView(binding.inputSelectionLang)
            AdLayoutUtils.hideView(binding.outputSelectionLang)
        }
    }
}
