package model

import app.model2.CountryModel

/** A language as the language picker lists it: its name, code and flag. */
data class LanguageModel(val name: String, val code: String, val flag: Int, val fullName: String = name) {
    /**
     * The country's id becomes code, and fullName is taken from the country rather than defaulting
     * to name.
     */
    constructor(country: CountryModel) : this(country.name, country.id, country.flag, country.fullName)
}
