package app.language

import android.content.Context
import utils.ActivityUtils

/** The display name of the language with this code, or the code when it is not in the lists. */
fun Context.getLanguageName(code: String?): String = ActivityUtils.getLanguageName(this, code)

/**
 * A separate JVM name keeps this from clashing with the extension, which compiles to the same
 * signature.
 */
@JvmName("languageNameOf")
fun getLanguageName(context: Context?, code: String?): String = ActivityUtils.getLanguageName(context, code)

/** The flag drawable of the language with this code, or null when it is not in the lists. */
fun Context.getFlagResource(code: String?): Int? = ActivityUtils.getIconRes(this, code)
