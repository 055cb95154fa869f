/*
 * Receives the outcome of a translation request and applies it to the input-translation screen,
 * with kind choosing how. Kind 0 takes a stored TranslationModel or null and saves the current
 * input and output text through translateViewModel, with inputViewModel.captureEnabled deciding
 * isFavourite. Kind 1 shows an offline result, and other kinds read a string that is either one of
 * two fixed error messages or the translated text. Kinds 1 and 2 are the callbacks
 * InputTextWatcher passes to the offline and online view models, and they hide the loading
 * animation that the watcher showed.
 */
package app.translation

import android.view.View
import app.model2.TranslationModel
import extensions.showMessage
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment
import app.databinding.FragmentInputTextTranslationBinding

class TranslationResultHandler(
    val binding: FragmentInputTextTranslationBinding,
    val fragment: InputTranslationFragment,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Takes the fragment first and always builds kind 0, the save handler.
     */
    constructor(fragment: InputTranslationFragment, binding: FragmentInputTextTranslationBinding) : this(binding, fragment, 0)

    /**
     * The result type depends on kind: a nullable TranslationModel for kind 0 and a String for the
     * others; any other type throws ClassCastException.
     */
    override fun invoke(result: Any?) {
        when (kind) {

            0 -> {
                val model = result as TranslationModel?
                // An existing entry keeps its id, languages and time; otherwise a new one is created
                if (model != null) {
                    // The bookmark flag only decides isFavourite; every other field is the same in both
                    // branches.
                    if (fragment.inputViewModel.captureEnabled) {
                        // Input text is trimmed and lowercased, while output text is only
                        // lowercased, so surrounding whitespace in the translation is kept; the
                        // completion callback does nothing.
                        fragment.translateViewModel.loadTranslation(
                            TranslationModel(
                                id = model.id,
                                fromText = binding.inputField.text.toString().trim().lowercase(),
                                toText = binding.tvTranslatedText.text.toString().lowercase(),
                                inputLang = model.inputLang,
                                outputLang = model.outputLang,
                                isFavourite = true,
                                timestamp = model.translationTime
                            )
                        ) { }
                    } else {
                        fragment.translateViewModel.loadTranslation(
                            TranslationModel(
                                id = model.id,
                                fromText = binding.inputField.text.toString().trim().lowercase(),
                                toText = binding.tvTranslatedText.text.toString().lowercase(),
                                inputLang = model.inputLang,
                                outputLang = model.outputLang,
                                isFavourite = false,
                                timestamp = model.translationTime
                            )
                        ) { }
                    }

                } else if (fragment.inputViewModel.captureEnabled) {
                    // A new entry gets id 0L, the fragment's current languages and the current
                    // time in milliseconds, so two saves made in the same state differ only in
                    // timestamp.
                    fragment.translateViewModel.loadTranslation(
                        TranslationModel(
                            id = 0L,
                            fromText = binding.inputField.text.toString().trim().lowercase(),
                            toText = binding.tvTranslatedText.text.toString().lowercase(),
                            inputLang = fragment.languages().inputLanguage(),
                            outputLang = fragment.languages().outputLanguage(),
                            isFavourite = true,
                            timestamp = System.currentTimeMillis()
                        )
                    ) { }
                } else {
                    fragment.translateViewModel.loadTranslation(
                        TranslationModel(
                            id = 0L,
                            fromText = binding.inputField.text.toString().trim().lowercase(),
                            toText = binding.tvTranslatedText.text.toString().lowercase(),
                            inputLang = fragment.languages().inputLanguage(),
                            outputLang = fragment.languages().outputLanguage(),
                            isFavourite = false,
                            timestamp = System.currentTimeMillis()
                        )
                    ) { }
                }
            }

            1 -> {
                // Shown without any check that the input is still non-empty, unlike the online
                // path below.
                val offlineTranslatedText = result as String
                binding.tvTranslatedText.visibility = View.VISIBLE
                binding.chatLottie.visibility = View.INVISIBLE
                binding.tvTranslatedText.text = fragment.processText(offlineTranslatedText)
            }

            else -> {
                // Only exact matches of the two literal messages count as errors; any other
                // string, even an empty one, is treated as translated text.
                val message = result as String
                when (message) {
                    "Translation Failed" -> {
                        // The error is shown only while the fragment is attached; otherwise the
                        // result is ignored.
                        if (fragment.isAdded && !fragment.isDetached) {
                            binding.tvTranslatedText.visibility = View.INVISIBLE
                            binding.chatLottie.visibility = View.VISIBLE
                            fragment.showMessage(fragment.getString(R.string.translation_failed))
                        }
                    }

                    "connect to the internet and try again" -> {
                        // This branch checks attachment, because getString needs a context
                        // and throws IllegalStateException on a detached fragment.
                        if (fragment.isAdded && !fragment.isDetached) {
                            binding.tvTranslatedText.visibility = View.INVISIBLE
                            binding.chatLottie.visibility = View.VISIBLE
                            fragment.showMessage(fragment.getString(R.string.no_internet))
                        }
                    }

                    else -> {
                        // The translation is shown only if the input is still non-empty, so a
                        // result that arrives after the user clears the field is dropped.
                        if (binding.inputField.text.toString().trim().isNotEmpty()) {
                            binding.tvTranslatedText.visibility = View.VISIBLE
                            binding.chatLottie.visibility = View.INVISIBLE
                            binding.tvTranslatedText.text = fragment.processText(message)
                        }
                    }
                }
            }
        }
    }
}
