package app.helpers

import android.content.Context
import app.model2.CountryModel

/**
 * The language of [languages] whose code is [code] (the part before a region counts too, so "zh"
 * finds "zh-CN"); the first language of the list when none matches.
 */
fun Context.findLanguage(languages: List<CountryModel>, code: String): CountryModel =
    languages.firstOrNull { it.id == code }
        ?: languages.firstOrNull { it.id.substringBefore('-') == code.substringBefore('-') }
        ?: languages.first()

/** The same lookup for the output side of the pair. */
fun Context.findLanguageFor(languages: List<CountryModel>, code: String): CountryModel = findLanguage(languages, code)
