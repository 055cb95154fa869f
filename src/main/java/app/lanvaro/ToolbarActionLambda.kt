/*
 * Handles three toolbar actions for LanvaRoFragment, chosen by kind when invoked, and each does
 * nothing unless AdLayoutUtils.isAdReady returns true. Kind 0 opens MultiLanguageDialog with the
 * fragment as its translationFragment. Kind 1 checks the input text and target languages before
 * storing the text and navigating. Other kinds open LanguageSelectionDialog for the input language
 * with the fragment as listener. Every branch returns Unit.
 */
package app.lanvaro

import com.torrovel.languagetranslate.R
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.language.LanguageSelectionDialog
import utils.ActivityUtils
import app.ui.language.MultiLanguageDialog
import app.util2.AdLayoutUtils
import com.torrovel.languagetranslate.newUI.lanvaRo.LanvaRoFragment

class ToolbarActionLambda(
    @JvmField val fragment: LanvaRoFragment,
    @JvmField val host: FragmentActivity,
    @JvmField val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                if (AdLayoutUtils.isAdReady(fragment, 2131297675)) {
                    val languageSelectionDialog = MultiLanguageDialog()

                    // Set the LanvaRoFragment instance as the listener
                    languageSelectionDialog.translationFragment = fragment

                    languageSelectionDialog.show(
                        host.supportFragmentManager,
                        "languageSelectionDialogFragment"
                    )
                }
                return Unit
            }
            1 -> {
                if (AdLayoutUtils.isAdReady(fragment, 2131297675)) {
                    val binding = fragment.binding
                    // A null binding makes the whole kind 1 action a silent no-op.
                    if (binding != null) {
                        val inputEditText = binding.listView as EditText
                        val isBlank = inputEditText.text.isBlank()
                        // Order of checks: text present with at least one target language
                        // proceeds; an empty language list wins over blank text; only blank text
                        // with languages chosen asks for input. Example: blank text and zero
                        // languages shows the language prompt, not the text prompt.
                        if (!isBlank && fragment.viewModel.selectedLanguages.size != 0) {
                            if (ActivityUtils.isNetworkAvailable(host)) {
                                val viewModel = fragment.viewModel
                                val inputText = inputEditText.text.toString()
                                // The text is stored on the view model before the field is cleared
                                // below, so the value outlives the clear.
                                viewModel.inputText = inputText
                                val navController = AdLayoutUtils.findNavController(fragment)
                                // If no NavController is found, navigation is skipped but the text
                                // is still stored and cleared.
                                navController?.navigate(2131297710, null, null)
                                inputEditText.text.clear()
                            } else {
                                val message = host.resources.getString(R.string.please_check_internet)
                                fragment.showMessage(message)
                            }
                        } else if (fragment.viewModel.selectedLanguages.size == 0) {
                            fragment.showMessage("Please select target languages")
                            // The dialog opens right after the message so target languages can be
                            // picked at once.
                            val languageSelectionDialog = MultiLanguageDialog()
                            languageSelectionDialog.translationFragment = fragment
                            languageSelectionDialog.show(
                                host.supportFragmentManager,
                                "languageSelectionDialogFragment"
                            )
                        } else {
                            inputEditText.requestFocus()
                            fragment.showMessage("Please enter text")
                        }
                    }
                }
                return Unit
            }
            else -> {
                if (AdLayoutUtils.isAdReady(fragment, 2131297675)) {
                    val languageDialog = LanguageSelectionDialog()
                    val bundle = Bundle()
                    // Both arguments are put as strings, the multi-language flag included, not as
                    // a boolean.
                    bundle.putString("lang_type", "input")
                    bundle.putString("is_Multi_Language", "true")
                    languageDialog.arguments = bundle
                    languageDialog.listener = fragment
                    languageDialog.show(
                        host.supportFragmentManager,
                        "newLanguageSelectionDialogFragment"
                    )
                }
                return Unit
            }
        }
    }
}
