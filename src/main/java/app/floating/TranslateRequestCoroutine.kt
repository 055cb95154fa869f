/*
 * Builds a lowercased TranslationModel from the floating panel's input and output and passes it to
 * the view model's existence check, with a TranslateCallback for the result. It returns early
 * without sending anything when either text is empty, or when either lowercased text ends with
 * three dots or an ellipsis character.
 */
package app.floating

import app.databinding.FloatingPanelBinding
import app.floating.handlers.AppUtils
import app.model2.TranslationModel
import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the current floating translation to the view model's existence check, unless either
 * side is empty or still ends with an ellipsis.
 */
internal class TranslateRequestCoroutine(
    private val panelBinding: FloatingPanelBinding,
    private val activity: NewFloatingActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Input length is taken from the untrimmed text, so input made only of whitespace passes
        // this check.
        if (panelBinding.input.text.toString().length <= 0 || AppUtils.getTextViewLength(panelBinding.output, "getText(...)") <= 0) {
            return
        }
        val trimmed = AppUtils.getTrimmedEditText(panelBinding.input).lowercase(Locale.ROOT)
        if (trimmed.endsWith("...") || trimmed.endsWith("\u2026")) {
            return
        }
        val out = AppUtils.getLowerCaseText(panelBinding.output, Locale.ROOT, "toLowerCase(...)")
        if (out.endsWith("...") || out.endsWith("\u2026")) {
            return
        }
        // The model is built from the activity's current binding rather than panelBinding. If
        // there is no binding, nothing is sent.
        val panel2 = activity.binding ?: return
        val viewModel = activity.translationViewModel
        val model = TranslationModel(
            id = 0L,
            fromText = panel2.input.text.toString().trim().lowercase(Locale.ROOT),
            toText = AppUtils.getLowerCaseText(panel2.output, Locale.ROOT, "toLowerCase(...)"),
            inputLang = activity.prefs.getNewInputLanguage(),
            outputLang = activity.prefs.getNewOutputLanguage(),
            isFavourite = false,
            timestamp = 0L
        )
        viewModel.checkExists(model, TranslateCallback(activity, panel2, 0))
    }
}
