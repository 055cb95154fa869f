package com.torrovel.languagetranslate.common

import app.language3.LanguageConfig
import app.model2.CountryModel

/** App-wide settings; the layout and flow switches are the ones LanguageConfig holds. */
object Constants {
    /** Set once the user owns premium; nothing here grants it. */
    @JvmField
    var IS_PREMIUM = false

    /** What the character counter of an empty input shows. */
    const val EDT_TEXT_START = "0"

    /** Analytics event prefix of the UI generation in use. */
    @JvmStatic
    val eventPrefix: String
        get() = if (LanguageConfig.matchCase) "new" else "old"

    /**
     * These getters read LanguageConfig on every access and cache nothing, so they always reflect
     * its current values.
     */
    @JvmStatic
    val standardLanguages: ArrayList<CountryModel>
        get() = LanguageConfig.standardLanguages

    @JvmStatic
    val crashReporting: Boolean
        get() = LanguageConfig.crashReporting

    @JvmStatic
    val dialogStyle: Int
        get() = LanguageConfig.dialogStyle

    @JvmStatic
    val stepSize: Int
        get() = LanguageConfig.stepSize

    @JvmStatic
    val startIndex: Int
        get() = LanguageConfig.startIndex

    @JvmStatic
    val keepHistory: Boolean
        get() = LanguageConfig.keepHistory

    @JvmStatic
    val confirmExit: Boolean
        get() = LanguageConfig.confirmExit

    @JvmStatic
    val primaryColor: String
        get() = LanguageConfig.primaryColor

    /**
     * The setter writes through to LanguageConfig, so the two never disagree.
     */
    @JvmStatic
    var debugMode: Boolean
        get() = LanguageConfig.debugMode
        set(value) {
            LanguageConfig.debugMode = value
        }
}
