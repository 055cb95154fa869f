/*
 * Saves or updates translation-history rows built from the home screen's current input text,
 * output text, and source and target language ids. Kind 0 takes a Boolean. On true it saves twice
 * and chains into a kind 1 handler; on false it saves once through a dispatched callback. Kind 1
 * takes a Long and updates using it as the model's first field. Both kinds carry the same rowId
 * into the models they build.
 */
package app.home

import app.callbacks2.CallbackDispatcher
import app.floating.handlers.AppUtils
import app.language3.LanguageConfig
import app.model2.TranslationModel
import androidx.fragment.app.G_2
import com.torrovel.languagetranslate.ui.home.HomeFragment
import java.util.Locale
import languages.LanguageListHelper

class TranslateRequestHandler private constructor(
    val kind: Int,
    val fragment: HomeFragment,
    val rowId: Long
) : Function1<Any?, Any?> {

    constructor(rowId: Long, host: G_2, fragment: HomeFragment) : this(0, fragment, rowId)
    /**
     * Kind 0 builds a kind 1 handler as the follow-up of saveAndThen.
     */
    constructor(fragment: HomeFragment, rowId: Long) : this(1, fragment, rowId)

    override fun invoke(o: Any?): Any? {
        if (kind == 0) {
            val first = o as Boolean
            if (first) {
                // The input is trimmed, and both texts are lowercased with Locale.ROOT. This keeps
                // the stored form the same whatever the device locale; for example, "I" still
                // becomes "i" under a Turkish locale.
                fragment.viewModel.save(
                    TranslationModel(
                        0L,
                        AppUtils.getTrimmedEditText(fragment.binding!!.inputField).lowercase(Locale.ROOT),
                        AppUtils.getLowerCaseText(fragment.binding!!.targetText, Locale.ROOT, "toLowerCase(...)"),
                        LanguageListHelper.getSource(
                            fragment,
                            LanguageConfig.extendedLanguages
                        ).id,
                        LanguageListHelper.getTarget(
                            fragment,
                            LanguageConfig.extendedLanguages
                        ).id,
                        false,
                        rowId
                    ),
                    HomeSetterFunction(1)
                )
                // The second save puts 0 where the first save put rowId. Its follow-up is a kind 1
                // handler that still holds the original rowId.
                fragment.viewModel.saveAndThen(
                    TranslationModel(
                        0L,
                        fragment.binding!!.inputField.getText().toString().trim().lowercase(Locale.ROOT),
                        AppUtils.getLowerCaseText(fragment.binding!!.targetText, Locale.ROOT, "toLowerCase(...)"),
                        LanguageListHelper.getSource(
                            fragment,
                            LanguageConfig.extendedLanguages
                        ).id,
                        LanguageListHelper.getTarget(
                            fragment,
                            LanguageConfig.extendedLanguages
                        ).id,
                        false,
                        0L
                    ),
                    TranslateRequestHandler(fragment, rowId)
                )
            } else {
                // On false there is a single save. Unlike the two saves above, its callback is
                // wrapped in a CallbackDispatcher.
                val callback = HomeSetterFunction(2)
                fragment.viewModel.saveWithCallback(
                    TranslationModel(
                        0L,
                        AppUtils.getTrimmedEditText(fragment.binding!!.inputField).lowercase(Locale.ROOT),
                        AppUtils.getLowerCaseText(fragment.binding!!.targetText, Locale.ROOT, "toLowerCase(...)"),
                        LanguageListHelper.getSource(
                            fragment,
                            LanguageConfig.extendedLanguages
                        ).id,
                        LanguageListHelper.getTarget(
                            fragment,
                            LanguageConfig.extendedLanguages
                        ).id,
                        false,
                        rowId
                    ),
                    CallbackDispatcher(callback, 20)
                )
            }
            return Unit
        }
        // The Long received becomes the model's first field, and rowId fills the last field. The
        // texts and language ids are read from the screen again at the moment this runs, not when
        // the save was queued.
        val first = o as Long
        fragment.viewModel.update(
            TranslationModel(
                first,
                AppUtils.getTrimmedEditText(fragment.binding!!.inputField).lowercase(Locale.ROOT),
                AppUtils.getLowerCaseText(fragment.binding!!.targetText, Locale.ROOT, "toLowerCase(...)"),
                LanguageListHelper.getSource(
                    fragment,
                    LanguageConfig.extendedLanguages
                ).id,
                LanguageListHelper.getTarget(
                    fragment,
                    LanguageConfig.extendedLanguages
                ).id,
                false,
                rowId
            )
        )
        return Unit
    }
}
