/*
 * Reacts to text edits on three screens, with most of the work in afterTextChanged. For the
 * floating translator it switches the result views on or off and picks a translation path: the
 * offline view model when both chosen languages are in LanguageConfig.selectedLanguages, otherwise
 * the online dictionary view model when a network is available. Results come back through
 * TranslateCallback. For the language picker it rebuilds the dialog's filteredList from its full
 * list on every edit and passes it to the adapter. For the dictionary input, onTextChanged runs
 * before afterTextChanged for the same edit, and both adjust the settings binding's views.
 */
package app.floating

import android.view.View
import com.torrovel.languagetranslate.R
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import animations.ViewAnimations
import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import app.language3.LanguageConfig
import app.language2.LanguagePickerDialog
import app.model2.CountryModel
import app.translate.OnlineTranslateViewModel
import network.NetworkUtils
import app.databinding.FloatingPanelBinding
import app.databinding.LanguageBottomSheetBinding
import app.databinding.SettingsBinding

/**
 * Behaviour is chosen by kind. Kind 0 is the floating translator input (FloatingPanelBinding,
 * NewFloatingActivity). Kind 1 is the language picker search (LanguagePickerDialog,
 * LanguageBottomSheetBinding). Other kinds are the dictionary input (SettingsBinding,
 * FragmentActivity). Mismatched targets fail at the casts.
 */
class SearchTextWatcher(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : TextWatcher {

    private fun skipDeleteEdit(i: Int, i2: Int, i3: Int, charSequence: CharSequence?) {
    }

    private fun skipInsertEdit(i: Int, i2: Int, i3: Int, charSequence: CharSequence?) {
    }

    private fun skipReplaceEdit(i: Int, i2: Int, i3: Int, charSequence: CharSequence?) {
    }

    private fun skipBeforeEdit(i: Int, i2: Int, i3: Int, charSequence: CharSequence?) {
    }

    private fun skipAfterEdit(i: Int, i2: Int, i3: Int, charSequence: CharSequence?) {
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {

                val binding = target as FloatingPanelBinding

                // The length is checked without trimming, so a single space counts as input.
                // Non-empty input enables the actions and starts a translation; empty input resets
                // the result instead.
                if (binding.queryField.getText().toString().length > 0) {
                    val c = extra as NewFloatingActivity

                    // The activity's own binding may be null. The let then skips enabling the
                    // buttons, but the translation below still runs on the binding that was passed
                    // in.
                    c.binding?.let { binding ->
                        val newFloatingActivity = c
                        val b = binding
                        b.micButton.setEnabled(true)
                        b.speakerButton.setEnabled(true)
                        b.copyButton.setEnabled(true)
                        b.favoriteIcon.setEnabled(true)

                        val placeHolderLayout = binding.placeHolderLayout
                        placeHolderLayout.visibility = View.GONE

                        val translationViewGroups = binding.translationViewGroups
                        translationViewGroups.visibility = View.VISIBLE

                        val translationLabel = binding.translationLabel
                        translationLabel.isEnabled = true

                        translationLabel.setTextColor(newFloatingActivity.resources.getColor(2131034177))
                    }

                    // This placeholder stays until a callback replaces it with the translation or
                    // an error message.
                    binding.resultText.text = "..."

                    val selectedLanguages = LanguageConfig.selectedLanguages

                    // The offline path needs the input language in selectedLanguages. When the
                    // list is null or lacks that language, control falls through to the network
                    // check below.
                    if (selectedLanguages == null || !selectedLanguages.contains(
                            c.prefs.getNewInputLanguage())) {

                    } else {

                        val selectedLanguages2 = LanguageConfig.selectedLanguages

                        // Both languages are available offline: translate locally
                        if (selectedLanguages2 != null && selectedLanguages2.contains(
                                c.prefs.getNewOutputLanguage())
                        ) {
                            // The text is trimmed, lowercased with Locale.ROOT so the result does
                            // not depend on the device locale, then passed through sanitizeText.
                            // The two-argument TranslateCallback constructor selects kind 2, which
                            // writes the result into resultText.
                            c.offlineTranslateViewModel.translate(
                                FloatingWidgetActivity.sanitizeText(
                                    editable.toString().trim().toString().lowercase(java.util.Locale.ROOT)
                                ), c.prefs
                                    .getNewInputLanguage(), c.prefs.getNewOutputLanguage(),
                                TranslateCallback(binding, c)
                            )

                            // Returning here stops the online request from also being sent.
                            return
                        }
                    }

                    // Reached when either language is missing offline. For example, if the output
                    // language is not in selectedLanguages and there is no network, the connect
                    // message is shown instead of sending a request.
                    if (NetworkUtils.isInternetAvailable(c)) {

                        // With kind 3, the callback shows a toast for the two known error strings
                        // and otherwise displays the text.
                        c.dictionaryViewModel.translate(
                            FloatingWidgetActivity.sanitizeText(
                                editable.toString().trim().toString().lowercase(java.util.Locale.ROOT)
                            ), c.prefs.getNewInputLanguage(),
                            c.prefs.getNewOutputLanguage(),
                            TranslateCallback(c, binding, 3)
                        )

                    } else {

                        binding.resultText.setText(c.getString(R.string.connect_to_the_internet_and_try_again))
                    }
                } else {

                    // The field is empty, so the result is reset and the activity disables its
                    // action buttons.
                    binding.resultText.setText("...")

                    val c2 = extra as NewFloatingActivity

                    val i = NewFloatingActivity.SUPPRESS_DEFAULT_FLAG

                    c2.disableActionButtons()
                }
            }
            1 -> {

                val notifier = target as LanguagePickerDialog
                // A fresh list replaces filteredList on every edit, so matches from earlier
                // queries do not build up.
                val list = ArrayList<CountryModel>()
                notifier.filteredList = list

                val b = extra as LanguageBottomSheetBinding
                val e = b.noLanguageLayout
                // The raw text is compared with empty, so a whitespace-only query goes to the
                // loop. Trimming turns it into an empty string, and contains("") is true for every
                // name, so all countries match.
                if (b.searchField.text.toString() == "") {

                    e.visibility = View.GONE

                    notifier.adapterAllLanguages.updateItems(notifier.list)
                } else {
                    for (country in notifier.list) {

                        // This is a case-insensitive substring match on the name; for example, the
                        // query "ger" matches a name "German".
                        if (!country.name.contains(
                                b.searchField.text.toString().trim().toString(), true
                            )
                        ) {
                        } else {
                            notifier.filteredList.add(country)
                        }
                    }

                    // The adapter is updated in both branches; the no-language layout is shown
                    // only when no name matched.
                    if (!notifier.filteredList.isEmpty()) {
                        notifier.adapterAllLanguages.updateItems(notifier.filteredList)

                        e.visibility = View.GONE
                    } else {

                        notifier.adapterAllLanguages.updateItems(notifier.filteredList)

                        e.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                val binding = target as SettingsBinding
                val fragmentActivity = extra as FragmentActivity

                // The placeholder is made visible in both branches; only the enabled state of the
                // icons and the shake colour differ.
                if (binding.queryField.text.length > 0) {

                    val placeHolder = binding.placeHolder
                    placeHolder.visibility = View.VISIBLE

                    binding.speakerIcon.setEnabled(true)
                    binding.micIcon.setEnabled(true)

                    ViewAnimations.startShakeAnimation(
                        ContextCompat.getColor(fragmentActivity, 2131034317),
                        binding.verticalView
                    )

                } else {

                    val placeHolder = binding.placeHolder
                    placeHolder.visibility = View.VISIBLE

                    binding.speakerIcon.setEnabled(false)
                    binding.micIcon.setEnabled(false)

                    val verticalView = binding.verticalView
                    ViewAnimations.startShakeAnimation(
                        ContextCompat.getColor(fragmentActivity, 2131035192),
                        verticalView
                    )
                }
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        when (kind) {
            0, 1 -> { }
            else -> { }
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        when (kind) {
            0, 1 -> { }
            else -> {
                // In other kinds this cast throws ClassCastException if target is not a
                // SettingsBinding.
                val binding = target as SettingsBinding
                val layoutParams = binding.queryField.layoutParams
                // Null or empty text leaves wordDetailsContainer as it is; only the height is
                // reset.
                if (charSequence != null && charSequence.length != 0) {
                    val wordDetailsContainer = binding.wordDetailsContainer
                    wordDetailsContainer.visibility = View.GONE

                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Reassigning layoutParams makes
                    // the view request a new layout.
                    layoutParams.height = -2
                    binding.queryField.layoutParams = layoutParams

                    return
                }

                layoutParams.height = -2
                binding.queryField.layoutParams = layoutParams
            }
        }
    }
}
