package app.utils

import android.content.Context
import app.model2.CountryModel
import utils.ActivityUtils

/**
 * The network answer comes from ActivityUtils for this context. Both lookups below throw on an
 * empty languages list, because their fallback is first().
 */
fun Context.isNetworkAvailable(): Boolean = ActivityUtils.isNetworkAvailable(this)

/** The language whose code or BCP tag is code; the list's first language when none matches. */
fun Context.findCountry(languages: List<CountryModel>, code: String): CountryModel =
    languages.firstOrNull { it.id == code || it.bcp == code } ?: languages.first()

/** The language whose id is id; the list's first language when none matches. */
fun Context.findCountryById(languages: List<CountryModel>, id: String): CountryModel =
    languages.firstOrNull { it.id == id } ?: languages.first()
