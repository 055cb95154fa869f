/*
 * Keyboard and focus callback for the input field, where type decides how target is cast: 0 means
 * InputTranslationFragment and anything else means NewFloatingActivity. A mismatched target throws
 * ClassCastException. For the fragment, it records focus in isInput. When focus leaves and both
 * texts are present and free of ellipses, it asks the translate view model about the pair, with
 * TranslationResultHandler handling the answer. For the floating activity, it switches the edit
 * area between its focused and unfocused looks. On focus loss it also reruns the length check.
 */
package app.translation

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.model2.TranslationModel
import com.torrovel.languagetranslate.common.Constants
import app.views.ViewHelpers
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity
import com.torrovel.languagetranslate.newUI.inputTranslation.InputTranslationFragment
import java.util.Locale
import keyboard.KeyboardCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reacts to focus changes of the input field; [type] 0 serves the input translation screen,
 * any other value the floating translator.
 */
class InputFocusListener(
    val target: Any,
    val type: Int) : KeyboardCallback {
    override fun onKeyboardVisibilityChanged(hasFocus: Boolean) {
        when (type) {
            0 -> {
                val inputTranslationFragment = target as InputTranslationFragment
                // isInput is read by InputClickHandler's bookmark branch to choose between the
                // local toggle and the view model check.
                inputTranslationFragment.isInput = hasFocus
                if (!hasFocus) {
                    // A null viewBinding means no view exists, and the call does nothing.
                    inputTranslationFragment.viewBinding?.let { binding ->
                        binding.inputEditText.clearFocus()
                        if (binding.inputEditText.text.toString().isNotEmpty() &&
                            ViewHelpers.getTextViewLength(binding.outputTextView, "getText(...)") > 0
                        ) {
                            val input = ViewHelpers.getTrimmedEditText(binding.inputEditText).lowercase()
                            // Text containing "..." or "…" in either field is never checked. For
                            // example, input "hello..." stops here.
                            if (!input.contains("...", false) && !input.contains("…", false)) {
                                val output =
                                    binding.outputTextView.text.toString().trim().lowercase()
                                if (!output.contains("...", false) && !output.contains("…", false)) {
                                    // The binding is read again inside this block, and the model
                                    // has the same shape as the one built by InputClickHandler's
                                    // bookmark branch.
                                    inputTranslationFragment.viewBinding?.let { localBinding ->
                                        inputTranslationFragment.translateViewModel.checkExists(
                                            TranslationModel(
                                                0L,
                                                localBinding.inputEditText.text.toString()
                                                    .trim()
                                                    .lowercase(),
                                                ViewHelpers.getLowerCaseText(
                                                    localBinding.outputTextView,
                                                    Locale.ROOT,
                                                    "toLowerCase(...)",
                                                ),
                                                inputTranslationFragment.languages().inputLanguage(),
                                                inputTranslationFragment.languages().outputLanguage(),
                                                false,
                                                0L,
                                            ),
                                            TranslationResultHandler(
                                                inputTranslationFragment,
                                                localBinding,
                                            ),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                (target as NewFloatingActivity).let { newFloatingActivity1 ->
                    newFloatingActivity1.isInputFocused = hasFocus
                    // On focus gain, the edit area gets a flat background and zero padding, the
                    // placeholder hides, the translation views show, and the output shows "..."
                    // until new text arrives.
                    if (hasFocus) {
                        newFloatingActivity1.binding?.apply {
                            editTextView.apply {
                                setBackgroundResource(R.color.editTextBackgroundColor)
                                setPadding(0, 0, 0, 0)
                            }
                            placeHolderLayout.visibility = View.GONE
                            translationViewGroups.visibility = View.VISIBLE
                            outputText.text = "..."
                        }
                    } else {
                        // The _3sdp dimension is converted with toInt, which truncates; for
                        // example, 7.8 px becomes 7 px of padding on each side.
                        newFloatingActivity1.binding?.let { edtBinding ->
                            val res =
                                newFloatingActivity1.resources
                                    .getDimension(R.dimen._3sdp)
                                    .toInt()
                            edtBinding.editTextView.apply {
                                setBackgroundResource(2131165961)
                                setPadding(res, res, res, res)
                            }
                            edtBinding.inputEditText.clearFocus()
                            // The outer coroutine runs on Dispatchers.IO, but the inner launch
                            // uses lifecycleScope's own main dispatcher. The view updates
                            // therefore run on the main thread while the IO coroutine only waits
                            // in join.
                            newFloatingActivity1.lifecycleScope.launch(Dispatchers.IO) {
                                newFloatingActivity1
                                    .lifecycleScope
                                    .launch {
                                        edtBinding.editTextCounterTv.text = Constants.EDT_TEXT_START
                                        // The counter is reset to Constants.EDT_TEXT_START first.
                                        // checkLenOfEdt then receives the current language pair
                                        // from prefs and lambdas that let it set the visibility
                                        // and enabled state of the swap button and both pickers;
                                        // isBeyondLimit is null.
                                        newFloatingActivity1.checkLenOfEdt(
                                            view = edtBinding.inputEditText,
                                            inputText = edtBinding.inputEditText.text.toString().trim(),
                                            fromLang = newFloatingActivity1.prefs.inputLanguage(),
                                            toLang = newFloatingActivity1.prefs.outputLanguage(),
                                            counterTextView = edtBinding.editTextCounterTv,
                                            switchVisibility = { edtBinding.languageSwap.visibility = it },
                                            switchEnabled = {
                                                edtBinding.languageSwap.isEnabled = it
                                            },
                                            inputLayout = { edtBinding.inputSelectionLang.visibility = it },
                                            outputLayout = { edtBinding.outputSelectionLang.visibility = it },
                                            isBeyondLimit = null,
                                        )
                                    }.join()
                            }
                        }
                    }
                }
            }
        }
    }
}
