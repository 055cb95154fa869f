/*
 * Routes the three TextWatcher callbacks of one listener to different screens, chosen by the
 * integer mode given at construction, so one class serves several text fields. Each branch casts
 * target to the type that its mode expects, then changes the visibility, enabled state or layout
 * of that screen's views. A target of the wrong type makes the cast throw ClassCastException on
 * the first edit. Modes 0, 1, 3 and 5 act after the text changes, mode 2 and the fallback branch
 * act during the change, and mode 4 acts both before and during it. In mode 4, each non-empty
 * change starts a translation, either on the device or through a network request, plus a language
 * identification, whose results return through callback objects built here.
 */
package app.conversation.ui

import com.torrovel.languagetranslate.R
import adtracking.TaggedCallback
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentLanvaRoBinding
import app.databinding.SearchBinding
import app.floating.handlers.FloatingFailureHandler
import app.floating.handlers.translateRequest
import app.floating.handlers.TranslationUiUpdater
import app.language3.LanguageConfig
import app.speech2.TranslationFragment
import app.ui.setImageVisibility
import callbacks.CallbackHolder
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryFragment
import com.google.android.gms.common.internal.Preconditions
import app.databinding.DialogEditNameBinding
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import app.databinding.FragmentWordCorrectionBinding

/**
 * target holds the object a mode works on, and mode selects the branch. The casts below pair them
 * as 0 DialogEditNameBinding, 1 CallbackHolder, 2 FragmentWordCorrectionBinding, 3
 * FragmentLanvaRoBinding, 4 FloatingWidgetActivity and 5 SearchBinding; any other value means
 * DictionaryFragment, in onTextChanged only.
 */
class SwitchingTextWatcher(val target: Any, val mode: Int) : TextWatcher {
    /**
     * Only mode 4 does work here. It runs before the edit is applied, so it reads the old text
     * from the field itself rather than using the arguments.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        when (mode) {
            0 -> return
            1 -> return
            2 -> return
            3 -> return
            4 -> {
                val activity = target as FloatingWidgetActivity

                val text = activity.binding.inputEditText.text
                val length = text.length

                // Because the text is read before the edit, typing the first character sees length
                // 0 and hides these controls, while deleting the last character sees length 1 and
                // shows them. onTextChanged then sets them again from the new text.
                if (length > 0) {
                    activity.binding.clearButton.visibility = View.VISIBLE
                    activity.binding.inputHint.visibility = View.VISIBLE
                    activity.binding.micButton.visibility = View.VISIBLE
                    activity.updateSpeakerVisibility()
                } else {
                    activity.binding.clearButton.visibility = View.INVISIBLE
                    activity.binding.inputHint.visibility = View.INVISIBLE
                    activity.binding.micButton.visibility = View.INVISIBLE
                }
            }

            5 -> return
        }
    }

    /**
     * In mode 2, in mode 4 and in the fallback branch this runs on every keystroke after the new
     * text is in place; the other modes return at once.
     */
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        when (mode) {
            0 -> return
            1 -> return

            2 -> {
                val binding = target as FragmentWordCorrectionBinding

                // The previous result is cleared on every change, so a result shown for older text
                // never stays beside new input.
                binding.resultText.text = ""

                val text = binding.queryInput.text
                val length = text.length

                // With text present, the clear icon replaces the mic icon; an empty field swaps
                // them back.
                if (length > 0) {
                    binding.crossWordToCorrect.setImageVisibility(true)
                    binding.micInputTextIv.setImageVisibility(false)
                } else {
                    binding.crossWordToCorrect.setImageVisibility(false)
                    binding.micInputTextIv.setImageVisibility(true)
                }
            }

            3 -> return
            4 -> {
                val activity = target as FloatingWidgetActivity

                // These result actions are hidden on every change and stay hidden here until some
                // other code shows them again.
                activity.binding.run {
                    speakerInput.visibility = View.GONE
                    speakerOutput.visibility = View.GONE
                    swapButton.visibility = View.GONE
                    copyButton.visibility = View.GONE
                    shareButton.visibility = View.GONE
                }

                val text = activity.binding.inputEditText.text
                val length = text.length

                if (length > 0) {
                    // While pendingFlag is set the status icon is not made visible, though it is
                    // still given its image below.
                    if (!activity.pendingFlag) {
                        activity.binding.statusIcon.visibility = View.VISIBLE
                    }

                    activity.binding.clearButton.visibility = View.VISIBLE

                    // Thanks to the break, the loop ends with the three values true when the input
                    // language, taken from supportedLanguages at prefs.inputIndex, appears in
                    // euroLanguagesExtended, and false otherwise. If euroLanguagesExtended is
                    // empty the body never runs and the values keep their old state. An inputIndex
                    // outside supportedLanguages throws IndexOutOfBoundsException.
                    for (supported in LanguageConfig.euroLanguagesExtended) {
                        if (supported == LanguageConfig.supportedLanguages[activity.prefs.inputIndex]) {
                            TranslationFragment.promptShown = true
                            activity.prefs.isSupported = true
                            activity.inputLangFavorite = true
                            break
                        } else {
                            TranslationFragment.promptShown = false
                            activity.prefs.isSupported = false
                            activity.inputLangFavorite = false
                        }
                    }

                    // This repeats the check for the output language. It writes promptShown and
                    // prefs.isSupported again, so after both loops those two reflect only the
                    // output language, while inputLangFavorite and outputLangFavorite keep
                    // separate results.
                    for (supported in LanguageConfig.euroLanguagesExtended) {
                        if (supported == LanguageConfig.supportedLanguages[activity.prefs.outputIndex]
                        ) {
                            TranslationFragment.promptShown = true
                            activity.prefs.isSupported = true
                            activity.outputLangFavorite = true
                            break
                        } else {
                            TranslationFragment.promptShown = false
                            activity.prefs.isSupported = false
                            activity.outputLangFavorite = false
                        }
                    }

                    // selectedLanguages may be null, in which case the condition below fails and
                    // the network path is taken.
                    val langCodes = LanguageConfig.selectedLanguages

                    // Both languages flagged and listed: translate on the device, otherwise go through the network
                    if (activity.inputLangFavorite && activity.outputLangFavorite && langCodes != null &&
                        langCodes.contains(activity.prefs.inputCode) && langCodes.contains(activity.prefs.outputCode)
                    ) {

                        activity.binding.statusIcon.setImageResource(R.drawable.ic_send_active)
                        FloatingWidgetActivity.showLoadingState(activity)

                        val inputLang = activity.prefs.inputCode
                        val outputLang = activity.prefs.outputCode
                        // The on-device path trims and lowercases with Locale.ROOT, so "  Hello "
                        // is sent as "hello".
                        val inputText =
                            activity.binding.inputEditText.text.toString().trim().lowercase(Locale.ROOT)

                        // checkNotNull throws NullPointerException if either language code is
                        // null, before any translator is created.
                        val options = TranslatorOptions.Builder().setSourceLanguage(
                            Preconditions.checkNotNull(inputLang)).setTargetLanguage(
                            Preconditions.checkNotNull(outputLang)
                        ).build()

                        // A new ML Kit translator is created for each change. It is closed in the
                        // complete listener, which runs after success or failure, so no client
                        // stays open after its task ends.
                        val translator = Translation.getClient(options)

                        val translatedTask = translator.translate(inputText)

                        // The success result goes to a TranslationUiUpdater wrapped in a
                        // TaggedCallback, and failures go to a FloatingFailureHandler.
                        translatedTask
                            .addOnSuccessListener(
                                TaggedCallback(
                                    TranslationUiUpdater(
                                        activity,
                                        3
                                    ), 14
                                )
                            )
                            .addOnFailureListener(
                                FloatingFailureHandler(activity, 0)
                            )
                            .addOnCompleteListener { translator.close() }

                    } else {
                        activity.binding.statusIcon.setImageResource(R.drawable.ic_send_active)

                        // The device counts as online only when the active network has a Wi-Fi,
                        // cellular or Ethernet transport; no active network or no capabilities
                        // gives false.
                        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = cm.activeNetwork
                        val capabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }
                        val isOnline = capabilities?.let {
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        } ?: false

                        if (isOnline) {
                            FloatingWidgetActivity.showLoadingState(activity)
                            val inputLang = activity.prefs.inputCode
                            val outputLang = activity.prefs.outputCode
                            // Unlike the on-device path, the text is trimmed and passed through
                            // sanitizeText but is not lowercased.
                            val inputText = FloatingWidgetActivity.sanitizeText(
                                activity.binding.inputEditText.text.toString().trim()
                            )

                            // translateRequest runs on the IO dispatcher so the network call stays
                            // off the main thread. Each qualifying change launches a separate
                            // coroutine.
                            CoroutineScope(Dispatchers.IO).launch {
                                translateRequest(
                                    activity,
                                    inputText,
                                    inputLang,
                                    outputLang
                                )
                            }
                        } else {
                            // When offline, the error message is shown, the loading bar is hidden
                            // and no translation is started.
                            activity.binding.errorText.visibility = View.VISIBLE
                            activity.binding.errorText.text =
                                activity.getString(R.string.connect_to_the_internet_and_try_again)
                            activity.binding.loadingBar.visibility = View.GONE
                        }
                    }

                    // Language identification runs on every non-empty change, whichever
                    // translation path was taken and even when offline. The !! throws
                    // NullPointerException if languageIdentifier is not set. The result goes to
                    // TranslationUiUpdater and failures go to FloatingFailureHandler.
                    activity.languageIdentifier!!.identifyLanguage(
                        activity.binding.inputEditText.text.toString().trim().lowercase(Locale.ROOT)
                    )
                        .addOnSuccessListener(
                            TaggedCallback(
                                TranslationUiUpdater(activity, 4), 15
                            )
                        )
                        .addOnFailureListener(
                            FloatingFailureHandler(activity, 1)
                        )

                } else {
                    // With empty input, every control tied to text or results is hidden.
                    // statusIcon gets its image reset before it is hidden, so it shows that image
                    // when made visible again.
                    activity.binding.clearButton.visibility = View.INVISIBLE
                    activity.binding.micButton.visibility = View.INVISIBLE
                    activity.binding.inputHint.visibility = View.INVISIBLE
                    activity.binding.statusIcon.setImageResource(R.drawable.ic_send_active)

                    activity.binding.swapButton.visibility = View.GONE
                    activity.binding.copyButton.visibility = View.GONE
                    activity.binding.historyButton.visibility = View.GONE
                    activity.binding.speakerInput.visibility = View.GONE
                    activity.binding.statusIcon.visibility = View.GONE
                    activity.binding.shareButton.visibility = View.GONE
                    activity.binding.errorText.visibility = View.GONE
                    activity.binding.speakerOutput.visibility = View.GONE
                }

                // This runs for both empty and non-empty text, after the visibility changes above.
                activity.updateSpeakerVisibility()
                return
            }

            5 -> return
            else -> {
                // The fallback branch uses the charSequence argument, not the field's own text,
                // and a null argument counts as empty.
                val fragment = target as DictionaryFragment

                val params = fragment.getBinding5().inputField.layoutParams

                if (charSequence.isNullOrEmpty()) {
                    fragment.getBinding5().micInputTextIv.setImageVisibility(true)
                    fragment.getBinding5().searchAndCloseButtons.visibility = View.GONE

                    // An empty field gets a fixed height read from a dimension resource, while any
                    // text lets the field grow with WRAP_CONTENT.
                    val heightInPx = fragment.resources
                        .getDimensionPixelSize(2131099648)

                    params.height = heightInPx

                    // Assigning layoutParams back is what applies the new height, since changing
                    // the params object alone does not request a new layout.
                    fragment.getBinding5().inputField.layoutParams = params
                } else {
                    // Typing hides the word details, so details for an earlier word are not shown
                    // beside a new query.
                    fragment.getBinding5().wordDetailsContainer.visibility = View.GONE
                    fragment.getBinding5().micInputTextIv.apply { setImageVisibility(false) }
                    fragment.getBinding5().searchAndCloseButtons.visibility = View.VISIBLE

                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    fragment.getBinding5().inputField.layoutParams = params
                }
            }
        }
    }

    /**
     * Modes 0, 1, 3 and 5 act here once the edit has settled; modes 2, 4 and any other value do
     * nothing.
     */
    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {
                val binding = target as DialogEditNameBinding

                val text = binding.searchInput.text.toString()

                // The cross button is shown for any text, including spaces only, because the text
                // is not trimmed.
                if (text.length > 0) {
                    binding.btnCross.setImageVisibility(true)
                } else {
                    binding.btnCross.setImageVisibility(false)
                }
            }

            1 -> {
                val holder = target as CallbackHolder

                // Every registered callback gets the same Editable, in list order. The Editable
                // may be null, and an empty list does nothing.
                for (callback in holder.callbacks) {
                    callback.invoke(editable)
                }
            }

            2 -> return
            3 -> {
                val binding = target as FragmentLanvaRoBinding

                val text = editable?.toString()
                // A null editable counts as not empty, so the buttons are enabled then; only an
                // empty string disables them.
                val isEmpty = text?.isEmpty() ?: false

                if (isEmpty) {
                    binding.btnNext.isEnabled = false
                    binding.btnConfirm.isEnabled = false
                } else {
                    binding.btnNext.isEnabled = true
                    binding.btnConfirm.isEnabled = true
                }
            }

            4 -> return
            5 -> {
                val binding = target as SearchBinding

                // Length is taken untrimmed, so input of only spaces still enables both buttons.
                val length = binding.searchInput.text.toString().length

                if (length > 0) {
                    binding.searchButton.isEnabled = true
                    binding.closeButton.isEnabled = true
                } else {
                    binding.searchButton.isEnabled = false
                    binding.closeButton.isEnabled = false
                }
            }

            else -> return
        }
    }

    private fun onEditableFirst(s: Editable) {}
    private fun onEditableSecond(s: Editable) {}
    private fun onEditableThird(s: Editable) {}
    private fun onChangeStageOne(s: CharSequence, start: Int, before: Int, count: Int) {}
    private fun onChangeStageTwo(s: CharSequence, start: Int, before: Int, count: Int) {}
    private fun onChangeStageThree(s: CharSequence, start: Int, before: Int, count: Int) {}
    private fun onChangeStageFour(s: CharSequence, start: Int, before: Int, count: Int) {}
    private fun onChangeStageFive(s: CharSequence, start: Int, before: Int, count: Int) {}
    private fun onChangeStageSix(s: CharSequence, start: Int, before: Int, count: Int) {}
    private fun onChangeStageSeven(s: CharSequence, start: Int, before: Int, count: Int) {}
    private fun onChangeStageEight(s: CharSequence, start: Int, before: Int, count: Int) {}
    private fun onChangeStageNine(s: CharSequence, start: Int, before: Int, count: Int) {}
    private fun onChangeStageTen(s: CharSequence, start: Int, before: Int, count: Int) {}
}
