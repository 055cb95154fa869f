/*
 * Runs one of the floating translator widget's button actions, picked by the integer given at
 * construction and executed when the object is invoked as a no-argument function. Every branch
 * works through the activity's view binding, prefs or view model, so the activity must be fully
 * set up before invocation. The speak branches swap speaker icons and progress indicators to show
 * which side is playing. The swap branch and the fallback branch rewrite the stored input and
 * output languages. The save branch hands a TranslationModel to the view model along with a
 * TranslationUiUpdater callback.
 */
package app.floating.handlers

import android.view.View
import android.content.Intent
import android.view.animation.RotateAnimation
import android.widget.Toast
import app.language3.LanguageConfig
import app.model2.TranslationModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import permissions.PermissionRequester
import ui.speech.SpeechRecognitionLauncher
import java.util.Locale

/** Actions of the floating widget; [action] selects which one runs. */
class FloatingWidgetAction(
    private val activity: FloatingWidgetActivity,
    private val action: Int
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            // Branches 0 and 1 copy the trimmed source text and the trimmed result text.
            0 -> activity.copyToClipboard(activity.binding.inputText.text.trim().toString())
            1 -> activity.copyToClipboard(activity.binding.inputResultTv.text.trim().toString())
            // Branch 2 speaks the source text, but only when it is non-empty. heightOffset is 2
            // here and 1 in branch 3, which records the side that started speech.
            2 -> if (AppUtils.getTextViewLength(activity.binding.inputText, "getText(...)") > 0) {
                activity.heightOffset = 2
                activity.binding.inputProgress.setProgress(100f)
                activity.binding.inputProgress.pauseAnimation()
                // The source text is passed with the output language code, while branch 3 passes
                // the result text with the input language code.
                activity.speakText(activity.binding.inputText.text.toString(), activity.prefs.getOutputLanguageCode())
                // The input side trades its speaker icon for its progress indicator, and the
                // output side is reset to show its speaker.
                activity.binding.inputSpeaker.visibility = View.INVISIBLE
                activity.binding.inputProgress.visibility = View.VISIBLE
                activity.binding.outputSpeaker.visibility = View.VISIBLE
                activity.binding.outputProgress.visibility = View.INVISIBLE
            } else {
                Toast.makeText(activity, activity.getString(R.string.no_content_speak_error), Toast.LENGTH_SHORT).show()
            }
            3 -> if (AppUtils.getEditTextLength(activity.binding.inputResultTv, "getText(...)") > 0) {
                activity.heightOffset = 1
                activity.binding.outputProgress.setProgress(100f)
                activity.binding.outputProgress.pauseAnimation()
                activity.speakText(activity.binding.inputResultTv.text.toString(), activity.prefs.getInputLanguageCode())
                activity.binding.inputSpeaker.visibility = View.VISIBLE
                activity.binding.inputProgress.visibility = View.INVISIBLE
                // The output pair is only hidden while the output language label is visible;
                // otherwise their visibility is left as it was.
                if (activity.binding.outputLangLabel.visibility == View.VISIBLE) {
                    activity.binding.outputSpeaker.visibility = View.INVISIBLE
                    activity.binding.outputProgress.visibility = View.INVISIBLE
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.no_content_speak_error), Toast.LENGTH_SHORT).show()
            }
            4 -> {
                // Branch 4 shares the trimmed source text through a system chooser. An empty text
                // is still sent.
                val text = activity.binding.inputText.text.toString().trim()
                val shareIntent =
                    Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, "Share With")
                        putExtra(Intent.EXTRA_TEXT, text)
                    }
                activity.startActivity(Intent.createChooser(shareIntent, "Share using"))
            }
            // Branch 5 swaps the stored input and output languages, then exchanges the two texts.
            5 -> {
                val inputLangCode = activity.prefs.getInputLanguage()
                val outputLangCode = activity.prefs.getOutputLanguage()
                activity.prefs.setInputLanguage(outputLangCode)
                activity.prefs.setOutputLanguage(inputLangCode)
                // The labels, buttons and flags are set from the LanguageConfig fallback entries,
                // not from the swapped prefs values.
                activity.binding.inputLangButton.text = LanguageConfig.englishFallback.name
                activity.binding.outputLangButton.text = LanguageConfig.spanishFallback.name
                activity.binding.inputLangLabel.text = LanguageConfig.englishFallback.name
                activity.binding.outputLangLabel.text = LanguageConfig.spanishFallback.name
                activity.binding.inputLangButton.setCompoundDrawablesRelativeWithIntrinsicBounds(LanguageConfig.englishFallback.flag, 0, 0, 0)
                activity.binding.outputLangButton.setCompoundDrawablesRelativeWithIntrinsicBounds(LanguageConfig.spanishFallback.flag, 0, 0, 0)
                // The animation makes one full turn over 800 ms, pivoting at the 0.5 fraction on
                // both axes.
                val rotateAnimation =
                    RotateAnimation(
                        0f,
                        360f,
                        1,
                        0.5f,
                        1,
                        0.5f,
                    ).apply {
                        duration = 800L
                    }
                // The result text must be read before the result view is overwritten on the next
                // line; read afterwards, it would return the source text.
                val outputText = AppUtils.getTrimmedEditText(activity.binding.inputResultTv).lowercase(Locale.ROOT)
                activity.binding.inputResultTv.setText(
                    activity.binding.inputText.text
                        .trim()
                )
                activity.binding.inputText.text = outputText.lowercase(Locale.ROOT)
                activity.binding.swapButton.startAnimation(rotateAnimation)
                // This runs only after both texts have been exchanged.
                activity.updateSpeakerVisibility()
            }
            // Branch 6 clears the widget. It stops speech, empties both texts, and collapses the
            // result, control and label views. Each progress indicator is shown and then hidden
            // again further down: the input one becomes INVISIBLE and the output one GONE.
            6 -> {
                activity.binding.inputProgress.setProgress(100f)
                activity.binding.outputProgress.setProgress(100f)
                activity.binding.inputProgress.pauseAnimation()
                activity.binding.outputProgress.pauseAnimation()
                activity.binding.inputSpeaker.visibility = View.INVISIBLE
                activity.binding.inputProgress.visibility = View.VISIBLE
                activity.binding.outputSpeaker.visibility = View.INVISIBLE
                activity.binding.outputProgress.visibility = View.VISIBLE
                // Speech is stopped before the texts are emptied.
                activity.textToSpeech.stop()
                activity.binding.inputResultTv.setText("")
                activity.binding.inputText.text = ""
                activity.binding.inputProgress
                    .visibility = View.INVISIBLE
                activity.binding.speakButton.visibility = View.INVISIBLE
                activity.binding.copyButton.visibility = View.INVISIBLE
                activity.binding.outputProgress.visibility = View.GONE
                activity.binding.emptyState.visibility = View.GONE
                activity.binding.resultGroup
                    .visibility = View.GONE
                activity.binding.inputText.visibility = View.GONE
                activity.binding.clearButton.visibility = View.GONE
                activity.binding.controlGroup.visibility = View.GONE
                activity.binding.outputLangLabel
                    .visibility = View.GONE
            }
            7 -> {
                // Branch 7 saves only when both the result text and the source text are non-empty.
                // If either is empty, the same nothingToSave toast is shown.
                if (AppUtils.getEditTextLength(activity.binding.inputResultTv, "getText(...)") > 0) {
                    if (AppUtils.getTextViewLength(activity.binding.inputText, "getText(...)") > 0
                    ) {
                        try {
                            // The model receives lastTimestamp, four empty strings, false and 0L.
                            // If lastTimestamp is null, the !! throws, the catch takes the
                            // exception, and nothing is saved.
                            activity.translateViewModel.saveTranslation(
                                TranslationModel(
                                    activity.lastTimestamp!!,
                                    "",
                                    "",
                                    "",
                                    "",
                                    false,
                                    0L,
                                ),
                                TranslationUiUpdater(activity, 2),
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        Toast
                            .makeText(
                                activity,
                                activity.getString(R.string.nothingToSave),
                                Toast.LENGTH_SHORT,
                            ).show()
                    }
                } else {
                    Toast
                        .makeText(
                            activity,
                            activity.getString(R.string.nothingToSave),
                            Toast.LENGTH_SHORT,
                        ).show()
                }
            }
            // Branch 8 delegates to the activity's back handling.
            8 -> FloatingWidgetActivity.performBackPress(activity)
            9 -> {
                // Branch 9 requests RECORD_AUDIO and passes a SpeechRecognitionLauncher bound to
                // the activity.
                PermissionRequester
                    .requestPermissions(
                        activity,
                        arrayOf("android.permission.RECORD_AUDIO"),
                        null,
                        SpeechRecognitionLauncher(activity, 1),
                    )
            }
            else -> {
                // Any other value resets the widget to its empty layout and makes
                // activity.widthOffset the input language. This only happens while isConnected is
                // true; otherwise nothing changes.
                if (activity.isConnected) {
                    activity.binding.bannerAd.visibility = View.GONE
                    activity.binding.copyButton.visibility = View.INVISIBLE
                    activity.binding.speakButton.visibility = View.INVISIBLE
                    activity.binding.inputProgress.visibility = View.INVISIBLE
                    activity.binding.outputProgress.visibility = View.GONE
                    activity.binding.emptyState.visibility = View.GONE
                    activity.binding.resultGroup
                        .visibility = View.GONE
                    activity.binding.inputText.visibility = View.GONE
                    activity.binding.clearButton.visibility = View.GONE
                    activity.binding.controlGroup.visibility = View.GONE
                    activity.binding.bannerAd
                        .visibility = View.GONE
                    activity.binding.outputLangLabel
                        .visibility = View.GONE
                    activity.binding.inputText.text = ""
                    // The current result text is kept in this local before the view is cleared,
                    // and it is written back at the end, so it survives the reset.
                    val widthOffset =
                        activity.binding.inputResultTv
                            .getText()
                            .trim()
                            .toString()
                    activity.binding.inputResultTv.setText("")
                    activity.binding.clearButton.setImageResource(R.drawable.ic_empty_circle)
                    // If the new input language equals the current output language, the output
                    // first takes the old input language, so both sides never hold the same
                    // language. For example, with input A, output B and widthOffset B, the output
                    // becomes A and the input becomes B.
                    if (activity.widthOffset == activity.prefs.getOutputLanguage()) {
                        activity.prefs.setOutputLanguage(activity.prefs.getInputLanguage())
                        activity.binding.outputLangLabel.text = LanguageConfig.spanishFallback.name
                        activity.binding.outputLangButton.text = LanguageConfig.spanishFallback.name
                    }
                    // The input language is set after the output check, because the check reads
                    // the old input language.
                    activity.prefs.setInputLanguage(activity.widthOffset)
                    activity.binding.inputLangLabel.text = LanguageConfig.englishFallback.name
                    activity.binding.inputLangButton.text = LanguageConfig.englishFallback.name
                    activity.binding.inputLangButton.setCompoundDrawablesRelativeWithIntrinsicBounds(LanguageConfig.englishFallback.flag, 0, 0, 0)
                    activity.binding.inputResultTv.setText(widthOffset)
                }
            }
        }
    }
}
