/*
 * Reacts to the results of the conversation screen's translation lookups by saving translation
 * records built from the screen's current input and output text and its two selected language ids.
 * ConversationCoroutine starts the chain: it passes a mode-0 instance to loadTranslation, which
 * calls back with a Boolean. When that Boolean is true, the mode-0 path saves a forward record
 * through saveTranslationAndFetch and a reverse record through saveReverseTranslationAndFetch,
 * handing the reverse save a mode-1 instance. That instance receives a Long and stores a record
 * silently under that id. When the Boolean is false, only the text as typed, trimmed but not
 * lowercased, is saved.
 */
package app.conversation3

import app.floating.handlers.AppUtils
import app.language3.LanguageConfig
import app.model2.TranslationModel
import app.ui.BindingUtils
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import java.util.Locale

/**
 * The mode picks the argument type invoke expects: 0 means a Boolean, any other value means a
 * Long. savePhraseOrWord becomes the timestamp of every record built here except the reverse one.
 */
internal class ConversationCallback(
    private val fragment: ConversationFragment,
    private val savePhraseOrWord: Long,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(invoke: Any?) {
        when {
            mode != 0 -> {
                // The cast throws if the argument is null or not a Long. The value becomes the
                // record id, while the timestamp field still comes from savePhraseOrWord.
                val timestamp = invoke as Long
                // Text is lowercased with Locale.ROOT so the stored form does not depend on the
                // device locale. For example, "TITLE" becomes "title" even under a Turkish locale,
                // where default lowercasing would give a dotless ı.
                fragment.settingsViewModel.saveTranslationSilently(
                    TranslationModel(
                        id = timestamp,
                        fromText = BindingUtils.getTrimmedTextView(fragment.binding.sourceInput).lowercase(
                            Locale.ROOT
                        ),
                        toText = BindingUtils.getLowerCaseText(
                            fragment.binding.targetInput,
                            Locale.ROOT,
                            "toLowerCase(...)"
                        ),
                        inputLang = AppUtils.getConversationAtPosition(fragment,
                            LanguageConfig.extendedLanguages
                        ).id,
                        outputLang = AppUtils.getConversationAtGroup(fragment,
                            LanguageConfig.extendedLanguages
                        ).id,
                        isFavourite = false,
                        timestamp = savePhraseOrWord
                    )
                )
            }
            else -> {
                // A null or non-Boolean argument makes this cast throw.
                val loadTranslation = invoke as Boolean
                when {
                    loadTranslation -> {
                        // The forward record has id 0, and its result goes to
                        // SetPlaybackIdCallback in mode 0.
                        fragment.settingsViewModel.saveTranslationAndFetch(
                            TranslationModel(
                                id = 0,
                                fromText = BindingUtils.getTrimmedTextView(fragment.binding.sourceInput).lowercase(
                                    Locale.ROOT
                                ),
                                toText = BindingUtils.getLowerCaseText(
                                    fragment.binding.targetInput,
                                    Locale.ROOT,
                                    "toLowerCase(...)"
                                ),
                                inputLang = AppUtils.getConversationAtPosition(fragment,
                                    LanguageConfig.extendedLanguages
                                ).id,
                                outputLang = AppUtils.getConversationAtGroup(fragment,
                                    LanguageConfig.extendedLanguages
                                ).id,
                                isFavourite = false,
                                timestamp = savePhraseOrWord
                            ), callback = SetPlaybackIdCallback(fragment, 0)
                        )
                        // The reverse record keeps the same language ids as the forward one and
                        // has timestamp 0, and its source text goes through getLowerCaseText
                        // instead of trimming then lowercasing. Its result comes back to a mode-1
                        // ConversationCallback that carries the same savePhraseOrWord.
                        fragment.settingsViewModel.saveReverseTranslationAndFetch(
                            TranslationModel(
                                id = 0,
                                fromText = BindingUtils.getLowerCaseText(
                                    fragment.binding.sourceInput,
                                    Locale.ROOT,
                                    "toLowerCase(...)"
                                ),
                                toText = BindingUtils.getLowerCaseText(
                                    fragment.binding.targetInput,
                                    Locale.ROOT,
                                    "toLowerCase(...)"
                                ),
                                inputLang = AppUtils.getConversationAtPosition(fragment,
                                    LanguageConfig.extendedLanguages
                                ).id,
                                outputLang = AppUtils.getConversationAtGroup(fragment,
                                    LanguageConfig.extendedLanguages
                                ).id,
                                isFavourite = false,
                                timestamp = 0
                            ), callback = ConversationCallback(fragment, savePhraseOrWord, 1)
                        )
                    }
                    else -> {
                        // Unlike the other branches, the text here keeps its case, and the result
                        // goes to SetPlaybackIdCallback in mode 1.
                        fragment.settingsViewModel.save(
                            TranslationModel(
                                id = 0,
                                fromText = BindingUtils.getTrimmedTextView(fragment.binding.sourceInput),
                                toText = BindingUtils.getTrimmedTextView(fragment.binding.targetInput),
                                inputLang = AppUtils.getConversationAtPosition(fragment,
                                    LanguageConfig.extendedLanguages
                                ).id,
                                outputLang = AppUtils.getConversationAtGroup(fragment,
                                    LanguageConfig.extendedLanguages
                                ).id,
                                isFavourite = false,
                                timestamp = savePhraseOrWord
                            ), callback = SetPlaybackIdCallback(fragment, 1)
                        )
                    }
                }

            }
        }

    }
}
