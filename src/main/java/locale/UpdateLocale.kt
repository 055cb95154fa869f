package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** A context whose resources use the given language, with the matching layout direction. */
fun Context.updateLocale(languageCode: String): Context {
    val locale = Locale.forLanguageTag(languageCode)
    // This also changes the process-wide default locale, so formatting elsewhere follows this
    // language too.
    Locale.setDefault(locale)
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)
    // Only the returned context uses the new configuration; the receiver keeps its own.
    return createConfigurationContext(configuration)
}
