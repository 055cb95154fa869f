/*
 * Handles a tap on one row of the language popup. It saves the tapped position as the input or
 * output language, depending on which picker opened the popup, and refreshes the language labels
 * and flag icons. It then puts the saved input text back and closes the popup. The side comes from
 * the activity's retryCount, which ModeClickListener sets before showing the popup.
 */
package app.floating.handlers

import android.view.View
import app.language3.LanguageConfig

class LanguageItemClickListener(
    private val adapter: ListPopupWindowAdapter,
    private val position: Int
) : View.OnClickListener {



    override fun onClick(view: View?) {
        val languageCode: Int = adapter.items[position].langIndex
        adapter.listener.activity.apply {
            // 1 means the input picker is open and 2 the output picker; any other value changes no
            // language but still restores the text and dismisses the popup.
            when (retryCount) {
                1 -> {
                    // Picking the language already used as output swaps the pair: with input 3 and
                    // output 5, tapping 5 gives output 3 and input 5. The output is written first
                    // because it reads the old input index.
                    if (position == prefs.outputIndex) {
                        prefs.setOutputLanguageIndex(prefs.inputIndex)
                        prefs.setInputLanguageIndex(position)
                    } else {
                        prefs.setInputLanguageIndex(position)
                    }
                    // Labels and flags show the pair at the newly saved indexes.
                    binding.inputLanguageText.text = LanguageConfig.supportedLanguages[prefs.inputIndex].name
                    binding.inputLanguageButton.text = LanguageConfig.supportedLanguages[prefs.inputIndex].name
                    binding.outputLanguageText.text = LanguageConfig.supportedLanguages[prefs.outputIndex].name
                    binding.inputLanguageButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        LanguageConfig.supportedLanguages[prefs.inputIndex].flag,
                        0,
                        0,
                        0
                    )
                    binding.outputLanguageButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        LanguageConfig.supportedLanguages[prefs.outputIndex].flag,
                        0,
                        0,
                        0
                    )
                    binding.outputLanguageButton.text = LanguageConfig.supportedLanguages[prefs.outputIndex].name
                }
                2 -> {
                    // Mirror of the input case: tapping the current input swaps the two, reading
                    // the old output index before it is overwritten.
                    if ( position == prefs.inputIndex) {
                        prefs.setInputLanguageIndex(prefs.outputIndex)
                        prefs.setOutputLanguageIndex(position)
                    } else {
                        prefs.setOutputLanguageIndex(position)
                    }
                    binding.inputLanguageText.text = LanguageConfig.supportedLanguages[prefs.inputIndex].name
                    binding.inputLanguageButton.text = LanguageConfig.supportedLanguages[prefs.inputIndex].name
                    binding.inputLanguageButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        LanguageConfig.supportedLanguages[prefs.inputIndex].flag,
                        0,
                        0,
                        0
                    )
                    binding.outputLanguageText.text = LanguageConfig.supportedLanguages[prefs.outputIndex].name
                    binding.outputLanguageButton.text = LanguageConfig.supportedLanguages[prefs.outputIndex].name
                    binding.outputLanguageButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        LanguageConfig.supportedLanguages[prefs.outputIndex].flag,
                        0,
                        0,
                        0
                    )
                }
            }
            // Runs after either branch, putting the saved input text back into the field.
            binding.inputText.text = inputSnapshot
        }
        adapter.listener.popupWindow.dismiss()
    }
}
