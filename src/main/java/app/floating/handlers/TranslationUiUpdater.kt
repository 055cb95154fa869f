/*
 * Applies the result of an asynchronous translation, favourite or language-detection call to the
 * floating widget's views and activity state. One class serves every callback, and the type passed
 * at construction chooses how the untyped result is cast and used. Types 0 and 1 record a Long in
 * lastTimestamp, and type 2 later uses that value as the key for marking or unmarking a favourite.
 * Type 3 and the default branch accept translated text, re-enable controls and, when input is not
 * focused, run three concurrent lookups that refresh binding.o and the binding.h and binding.t
 * icons. Type 4 shows a detected-language label in binding.b.
 */
package app.floating.handlers

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.callbacks.CallbackDispatcher
import app.language3.LanguageConfig
import app.model2.FavouriteModel
import app.model2.TranslationModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class holds only the activity and the type. All state it reads and writes lives on the
 * activity, so a fresh instance can be created for each call.
 */
class TranslationUiUpdater(private val activity: FloatingWidgetActivity, private val type: Int) :
    (Any?) -> Unit {

    override operator fun invoke(result: Any?) {
        // Each branch casts result without a check, so a value of another type, or null, throws
        // ClassCastException.
        when (type) {
            0 -> {
                // Receives the Long delivered after TranslateActionHandler adds a pair. Type 2
                // uses lastTimestamp as the key for favourite records.
                activity.lastTimestamp = result as Long
            }

            1 -> {
                // Receives the Long delivered after TranslateActionHandler removes a pair. The
                // value is stored exactly as in type 0; only the caller differs.
                activity.lastTimestamp = result as Long
            }

            2 -> {
                // A true result clears the favourite. The delete and the update identify the
                // record only by lastTimestamp, so their other fields are blanks. lastTimestamp!!
                // throws if neither type 0 nor type 1 has stored a value yet.
                if (result as Boolean) { // If id is present unmark favourite
                    activity.favoritesViewModel.deleteFavourite(
                        FavouriteModel(
                            0, activity.lastTimestamp!!, "", "", "", "", false, 0L
                        )
                    )

                    activity.translateViewModel.updateFavourite(
                        TranslationModel(
                            activity.lastTimestamp!!, "", "", "", "", false, 0L
                        )
                    )

                    // The binding.h image is switched right after the calls are issued, not in a
                    // callback of their own.
                    activity.binding.h.setImageResource(R.drawable.favourite)
                } else { // If id is not present mark as favourite
                    // A false result inserts a favourite built from the current text, keyed by
                    // lastTimestamp and stamped with the current time. Unlike other records, the
                    // binding.o text here is trimmed but not lowercased. The insert's result is
                    // passed to CallbackDispatcher(4).
                    activity.favoritesViewModel.insertFavourite(
                        FavouriteModel(
                            0,
                            activity.lastTimestamp!!,
                            activity.binding.k.text.toString().trim().lowercase(),
                            activity.binding.o.text.trim().toString(),
                            activity.prefs.inputLanguage(),
                            activity.prefs.outputLanguage(),
                            true,
                            System.currentTimeMillis()
                        ), { CallbackDispatcher(4)(it) }
                    )

                    // Sets the favourite flag to true on the translation record with the same key,
                    // matching the false written in the unmark branch.
                    activity.translateViewModel.updateFavourite(
                        TranslationModel(
                            activity.lastTimestamp!!, "", "", "", "", true, 0L
                        )
                    )

                    activity.binding.h.setImageResource(R.drawable.favourite_filled)
                }
            }

            3 -> {
                // Type 3 trims the text before showing it and does not check it for failure
                // messages, unlike the default branch.
                val translatedText = result as String
                activity.binding.o.text = translatedText.trim()
                // Hides binding.p and re-enables binding.v, h, t and f, the same steps the default
                // branch takes once text arrives.
                activity.binding.p.visibility = View.GONE
                activity.binding.v.isEnabled = true
                activity.binding.h.isEnabled = true
                activity.binding.t.isEnabled = true
                activity.binding.f.isEnabled = true

                // The follow-up lookups run only while inputFocused is false. The timestamp is
                // taken now, so the chained save records when this result arrived rather than when
                // the lookups finish.
                if (!activity.inputFocused) {
                    val clickUpdatedAt = System.currentTimeMillis()
                    // lastInputText holds the lowercased output text and is the key passed to all
                    // three lookups. The default branch also compares against it to skip repeats.
                    activity.lastInputText =
                        activity.binding.o.text.trim().toString().lowercase()
                    activity.lifecycleScope.launch(
                        Dispatchers.Main
                    ) {
                        // coroutineScope makes the outer coroutine wait until all three child
                        // launches finish. The children interleave on the main dispatcher and may
                        // complete in any order.
                        coroutineScope {
                            launch {
                                // The result of translateFavouriteIfFaved replaces the text of
                                // binding.o. When inputLangFavorite and outputLangFavorite are
                                // both set, the pair is then updated with a type-1
                                // TranslateActionHandler, whose Long id leads to saveTranslation
                                // stamped with clickUpdatedAt.
                                val translation = translateFavouriteIfFaved(
                                    activity,
                                    activity.prefs.inputLanguage(),
                                    activity.prefs.outputLanguage(),
                                    activity.lastInputText ?: ""
                                )

                                // runOnUiThread is used although the coroutine already runs on
                                // Dispatchers.Main. Called from the main thread, it runs the block
                                // at once.
                                activity.runOnUiThread {
                                    activity.binding.o.text = translation.trim()

                                    if (activity.inputLangFavorite && activity.outputLangFavorite) {
                                        activity.translateViewModel.updateTranslation(
                                            TranslationModel(
                                                0,
                                                activity.binding.k.text.toString().trim().lowercase(),
                                                activity.binding.o.text.trim().toString().lowercase(),
                                                activity.prefs.inputLanguage(),
                                                activity.prefs.outputLanguage(),
                                                isFavourite = false
                                            ), TranslateActionHandler(
                                                activity,
                                                clickUpdatedAt,
                                                1
                                            )
                                        )
                                    }
                                }
                            }

                            launch {
                                // checkIfFavourite chooses the binding.h image: favourite_filled
                                // when true, favourite otherwise.
                                val isFav = checkIfFavourite(
                                    activity,
                                    activity.prefs.inputLanguage(),
                                    activity.prefs.outputLanguage(),
                                    activity.lastInputText ?: ""
                                )

                                activity.runOnUiThread {
                                    if (isFav) {
                                        activity.binding.h.setImageResource(R.drawable.favourite_filled)
                                    } else {
                                        activity.binding.h.setImageResource(R.drawable.favourite)
                                    }
                                }
                            }

                            launch {
                                // checkIfSaved chooses the binding.t image, save or unsaved. This
                                // child switches to Main with withContext instead of
                                // runOnUiThread, with the same effect here.
                                val translationSaved = checkIfSaved(
                                    activity,
                                    activity.prefs.inputLanguage(),
                                    activity.prefs.outputLanguage(),
                                    activity.lastInputText ?: ""
                                )

                                withContext(Dispatchers.Main) {
                                    if (translationSaved) {
                                        activity.binding.t.setImageResource(R.drawable.save)
                                    } else {
                                        activity.binding.t.setImageResource(R.drawable.unsaved)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            4 -> {
                // Type 4 receives a language code and compares it with each id in
                // supportedLanguages.
                val langCode = result as String

                // When online, the label is shown for any matching code. When offline, it is shown
                // only if both language-favourite flags are set and selectedLanguages contains
                // both the input and the output preference.
                if (activity.isConnected) {
                    val langPairs = LanguageConfig.supportedLanguages

                    // The scan hides binding.b on every entry it passes without a match, and
                    // breaks on a match. A code absent from the list therefore leaves binding.b
                    // hidden, and a match on the fallback entry keeps whatever visibility earlier
                    // iterations set. For example, a code matching index 3 hides binding.b three
                    // times and then shows it, unless it is the fallback.
                    for ((index, currPair) in langPairs.withIndex()) {
                        if (langCode == currPair.id) {
                            // The fallback entry is not shown as a detected language.
                            if (langPairs[index].name != LanguageConfig.englishFallback.name) {
                                // widthOffset records the index of the matched language in
                                // supportedLanguages.
                                activity.widthOffset = index

                                // The label is the detected_language string in tooltip_text
                                // colour, then ": ", then the language name in text colour. Inside
                                // each SpannableString.apply, append resolves to the enclosing
                                // SpannableStringBuilder, so append(this) adds the coloured string
                                // to the builder.
                                activity.binding.b.text = SpannableStringBuilder().apply {
                                    SpannableString(activity.resources.getString(R.string.detected_language)).apply {
                                        setSpan(
                                            ForegroundColorSpan(
                                                ContextCompat.getColor(
                                                    activity,
                                                    R.color.tooltip_text
                                                )
                                            ),
                                            0,
                                            activity.resources.getString(R.string.detected_language).length,
                                            0
                                        )
                                        append(this)
                                    }

                                    SpannableString(langPairs[index].name).apply {
                                        setSpan(
                                            ForegroundColorSpan(
                                                ContextCompat.getColor(
                                                    activity,
                                                    R.color.text
                                                )
                                            ), 0, langPairs[index].name.length, 0
                                        )
                                        append(": ")
                                        append(this)
                                    }
                                }

                                activity.binding.b.visibility = View.VISIBLE
                            }

                            break
                        }

                        activity.binding.b.visibility = View.GONE
                    }
                } else if (activity.inputLangFavorite && activity.outputLangFavorite) {
                    // isNullOrEmpty guards each !! dereference, so a null or empty
                    // selectedLanguages skips the label and leaves binding.b unchanged.
                    if (!LanguageConfig.selectedLanguages.isNullOrEmpty() && LanguageConfig.selectedLanguages!!.contains(
                            activity.prefs.inputLanguage()
                        )
                        && !LanguageConfig.selectedLanguages.isNullOrEmpty() && LanguageConfig.selectedLanguages!!.contains(
                            activity.prefs.outputLanguage()
                        )
                    ) {
                        val langPairs = LanguageConfig.supportedLanguages

                        // Same scan and label as the connected branch above.
                        for ((index, currPair) in langPairs.withIndex()) {
                            if (langCode == currPair.id) {
                                if (langPairs[index].name != LanguageConfig.englishFallback.name) {
                                    activity.widthOffset = index

                                    activity.binding.b.text = SpannableStringBuilder().apply {
                                        SpannableString(activity.resources.getString(R.string.detected_language)).apply {
                                            setSpan(
                                                ForegroundColorSpan(
                                                    ContextCompat.getColor(
                                                        activity,
                                                        R.color.tooltip_text
                                                    )
                                                ),
                                                0,
                                                activity.resources.getString(R.string.detected_language).length,
                                                0
                                            )
                                            append(this)
                                        }

                                        SpannableString(langPairs[index].name).apply {
                                            setSpan(
                                                ForegroundColorSpan(
                                                    ContextCompat.getColor(
                                                        activity,
                                                        R.color.text
                                                    )
                                                ), 0, langPairs[index].name.length, 0
                                            )
                                            append(": ")
                                            append(this)
                                        }
                                    }

                                    activity.binding.b.visibility = View.VISIBLE
                                }

                                break
                            }

                            activity.binding.b.visibility = View.GONE
                        }
                    }
                }
            }

            else -> {
                // The default branch receives translated text. Two exact messages are treated as
                // failures, and both comparisons are case-sensitive and untrimmed.
                var translatedText = result as String

                if (translatedText == "Translation Failed") {
                    // On failure, binding.p, v, f, s, o, m, h and t are hidden and the
                    // no_internet_connection toast is shown. Both failure strings take this
                    // identical path.
                    activity.binding.apply {
                        p.visibility = View.GONE
                        v.visibility = View.GONE
                        f.visibility = View.GONE
                        s.visibility = View.GONE
                        o.visibility = View.GONE
                        m.visibility = View.GONE
                        h.visibility = View.GONE
                        t.visibility = View.GONE
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (translatedText == "connect to the internet and try again") {
                    activity.binding.apply {
                        p.visibility = View.GONE
                        v.visibility = View.GONE
                        f.visibility = View.GONE
                        s.visibility = View.GONE
                        o.visibility = View.GONE
                        m.visibility = View.GONE
                        h.visibility = View.GONE
                        t.visibility = View.GONE
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Otherwise each "~~" becomes "%" and the whole text is trimmed and
                    // lowercased. For example, " Save 20~~ Today " becomes "save 20% today". Text
                    // without "~~" is kept as it is, untrimmed.
                    if (translatedText.trim().contains("~~")) {
                        translatedText =
                            translatedText.trim().replace("~~", "%").lowercase()
                    }
                }

                // This runs on every path, so a failure message is also written into binding.o,
                // which was just hidden, and the controls are re-enabled.
                activity.binding.o.text = translatedText
                activity.binding.p.visibility = View.GONE
                activity.binding.v.isEnabled = true
                activity.binding.h.isEnabled = true
                activity.binding.t.isEnabled = true
                activity.binding.f.isEnabled = true

                // The lookups run only when input is not focused, binding.k and binding.o both
                // hold non-blank text, and the lowercased output differs from lastInputText. The
                // last test stops the same result from triggering the lookups and the chained save
                // twice.
                if (!activity.inputFocused && activity.binding.k.text.trim().length > 0 && activity.binding.o.text.trim().length > 0
                    && activity.lastInputText != activity.binding.o.text.trim()
                        .toString()
                        .lowercase()
                ) {
                    val clickUpdatedAt = System.currentTimeMillis()
                    activity.lastInputText =
                        activity.binding.o.text.trim().toString().lowercase()
                    // Runs the same three concurrent lookups as type 3: refresh binding.o and, if
                    // both language-favourite flags are set, update and save the pair, then set
                    // the binding.h and binding.t icons.
                    activity.lifecycleScope.launch(
                        Dispatchers.Main
                    ) {
                        coroutineScope {
                            launch {
                                val translation = translateFavouriteIfFaved(
                                    activity,
                                    activity.prefs.inputLanguage(),
                                    activity.prefs.outputLanguage(),
                                    activity.lastInputText ?: ""
                                )

                                activity.runOnUiThread {
                                    activity.binding.o.text = translation.trim()

                                    if (activity.inputLangFavorite && activity.outputLangFavorite) {
                                        activity.translateViewModel.updateTranslation(
                                            TranslationModel(
                                                0,
                                                activity.binding.k.text.toString().trim().lowercase(),
                                                activity.binding.o.text.trim().toString().lowercase(),
                                                activity.prefs.inputLanguage(),
                                                activity.prefs.outputLanguage(),
                                                isFavourite = false
                                            ), TranslateActionHandler(
                                                activity,
                                                clickUpdatedAt,
                                                1
                                            )
                                        )
                                    }
                                }
                            }

                            launch {
                                val isFav = checkIfFavourite(
                                    activity,
                                    activity.prefs.inputLanguage(),
                                    activity.prefs.outputLanguage(),
                                    activity.lastInputText ?: ""
                                )

                                activity.runOnUiThread {
                                    if (isFav) {
                                        activity.binding.h.setImageResource(R.drawable.favourite_filled)
                                    } else {
                                        activity.binding.h.setImageResource(R.drawable.favourite)
                                    }
                                }
                            }

                            launch {
                                val translationSaved = checkIfSaved(
                                    activity,
                                    activity.prefs.inputLanguage(),
                                    activity.prefs.outputLanguage(),
                                    activity.lastInputText ?: ""
                                )

                                withContext(Dispatchers.Main) {
                                    if (translationSaved) {
                                        activity.binding.t.setImageResource(R.drawable.save)
                                    } else {
                                        activity.binding.t.setImageResource(R.drawable.unsaved)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
