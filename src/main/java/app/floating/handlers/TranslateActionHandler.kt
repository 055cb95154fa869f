/*
 * Turns the result of a translation view-model call into the next view-model call for the floating
 * widget. An instance is passed as a callback, and its type picks the branch. Type 0 expects a
 * Boolean and either adds and updates the current pair or removes it. Any other type expects a
 * Long id and saves the pair under that id. Every record is rebuilt from the trimmed, lowercased
 * text of binding.k and binding.o and the saved input and output language preferences.
 */
package app.floating.handlers

import app.model2.TranslationModel
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity

/**
 * Both constructor values are fixed for the life of the handler. clickTimestamp is written into
 * every record it builds except the type-0 update, which passes 0L instead.
 */
class TranslateActionHandler(
    private val activity: FloatingWidgetActivity,
    private val clickTimestamp: Long,
    private val type: Int
) : (Any?) -> Unit {

    // Mode 0 receives a Boolean, any other mode a Long id.
    override operator fun invoke(result: Any?) {
        when (type) {
            0 -> {
                val binding = activity.binding
                // A null or non-Boolean result throws ClassCastException here. True adds the pair
                // stamped with clickTimestamp, and TranslationUiUpdater type 0 stores the Long
                // that comes back in lastTimestamp.
                if (result as Boolean) {
                    activity.translateViewModel.addTranslation(
                        TranslationModel(
                            0,
                            binding.k.text.toString().trim().lowercase(),
                            binding.o.text.trim().toString().lowercase(),
                            activity.prefs.inputLanguage(),
                            activity.prefs.outputLanguage(),
                            false,
                            clickTimestamp
                        ), TranslationUiUpdater(activity, 0)
                    )

                    // The update carries timestamp 0L and chains a type-1 handler, so the Long it
                    // yields is saved below with the original clickTimestamp.
                    activity.translateViewModel.updateTranslation(
                        TranslationModel(
                            0,
                            binding.k.text.toString().trim().lowercase(),
                            binding.o.text.trim().toString().lowercase(),
                            activity.prefs.inputLanguage(),
                            activity.prefs.outputLanguage(),
                            isFavourite = false,
                            timestamp = 0L
                        ), TranslateActionHandler(activity, clickTimestamp, 1)
                    )
                } else {
                    // A false result removes the pair, and TranslationUiUpdater type 1 stores the
                    // returned Long in lastTimestamp.
                    activity.translateViewModel.removeTranslation(
                        TranslationModel(
                            0,
                            binding.k.text.toString().trim().lowercase(),
                            binding.o.text.trim().toString().lowercase(),
                            activity.prefs.inputLanguage(),
                            activity.prefs.outputLanguage(),
                            false,
                            clickTimestamp
                        ), TranslationUiUpdater(activity, 1)
                    )
                }
            }

            else -> {
                // This throws ClassCastException unless the result is a Long. The id replaces the
                // 0 that type 0 passes in its records.
                val id = result as Long
                val binding = activity.binding
                activity.translateViewModel.saveTranslation(
                    TranslationModel(
                        id = id,
                        fromText = binding.k.text.toString().trim().lowercase(),
                        toText = binding.o.text.trim().toString().lowercase(),
                        inputLang = activity.prefs.inputLanguage(),
                        outputLang = activity.prefs.outputLanguage(),
                        isFavourite = false,
                        timestamp = clickTimestamp
                    )
                )
            }
        }
    }
}
