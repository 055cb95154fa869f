package languages

import android.content.Context
import app.language3.LanguageConfig
import app.model2.CountryModel

/** The flag drawable of the language with [code], or null when no language has it. */
fun getLanguageFlag(context: Context, code: String?): Int? =
    (LanguageConfig.extendedLanguages.firstOrNull { (it as CountryModel).id == code } as CountryModel?)?.flag
