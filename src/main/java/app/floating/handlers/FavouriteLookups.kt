package app.floating.handlers

import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import com.torrovel.languagetranslate.common.app.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Lookups of the floating widget's shown translation (text: its output, lowercased) in the saved rows.
private fun database() = MyApplication.getInstance().appComponent.appDatabaseProvider.get()

/**
 * Only the stored output is trimmed and lowercased, so text must already be trimmed and lowercase.
 * Languages must match exactly, and a null toText never matches.
 */
private fun matches(inputLang: String?, outputLang: String?, toText: String?, from: String, to: String, text: String) =
    inputLang == from && outputLang == to && toText?.trim()?.lowercase() == text

/** The favourite's own text when the translation is a favourite of the pair, else the shown output. */
suspend fun translateFavouriteIfFaved(activity: FloatingWidgetActivity, from: String, to: String, text: String): String =
    withContext(Dispatchers.IO) {
        // Every favourite row is read and filtered in memory, and the first match wins. With no
        // match, the output view's text is read after leaving the IO context.
        database().favouriteDao().getAll().firstOrNull { matches(it.inputLang, it.outputLang, it.toText, from, to, text) }?.toText
    } ?: activity.binding.o.text.toString()

suspend fun checkIfFavourite(activity: FloatingWidgetActivity, from: String, to: String, text: String): Boolean =
    withContext(Dispatchers.IO) {
        database().favouriteDao().getAll().any { matches(it.inputLang, it.outputLang, it.toText, from, to, text) }
    }

/**
 * The same match rule as for favourites, applied to the saved history rows.
 */
suspend fun checkIfSaved(activity: FloatingWidgetActivity, from: String, to: String, text: String): Boolean =
    withContext(Dispatchers.IO) {
        database().translationDao().getAll().any { matches(it.inputLang, it.outputLang, it.toText, from, to, text) }
    }
