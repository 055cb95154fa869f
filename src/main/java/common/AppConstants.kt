package common

import app.language3.LanguageConfig
import app.model2.CountryModel
import languageselection.BaseLanguageSelectionFragment
import model.LanguageModel

/** Language lists and native-ad settings of the language and phrase screens. */
object AppConstants {
    /** The languages of the phrase screens' language bar (the pair's codes are looked up here). */
    @JvmField
    val languageItems: ArrayList<CountryModel> = ArrayList(LanguageConfig.supportedLanguages)

    /** The languages the picker lists. */
    @JvmField
    val languages: ArrayList<LanguageModel> = LanguageConfig.languages.mapTo(ArrayList()) { LanguageModel(it) }

    /** The languages that have an offline model. */
    @JvmField
    val supportedLanguages: List<LanguageModel> = LanguageConfig.supportedLanguages.map { LanguageModel(it) }

    /** Codes of the languages whose offline model is on the device, as the picker last read them. */
    @JvmField
    var downloadedLanguages: ArrayList<String>? = ArrayList()

    /**
     * These vars hold defaults; they can be overwritten at run time, and readers see the current
     * value.
     */
    @JvmField var nativeAdEnabled = false
    @JvmField var isNativeAdEnabled = false
    @JvmField var nativeAdStyle = 0
    @JvmField var nativeAdBgColorHex = "#0075FF"

    /** The languages the offline languages screen lists. */
    @JvmField
    val DEFAULT_LANGUAGES: ArrayList<CountryModel> = ArrayList(LanguageConfig.supportedLanguages)
    @JvmField var adStyleIndex = 0
    @JvmField var adCtaColor = "#0075FF"
    @JvmField var billingFlag = false
    @JvmField var showLanguageNative = false
    @JvmField var languageNativeType = 0
    @JvmField var nativeCornerRadius = 20
    @JvmField var nativeButtonColor = "#0075FF"
    @JvmField var nativeBackgroundColor = "#FFFFFF"
    /** Set to send the brand premium screen straight on to home. */
    @JvmField var skipPremiumScreen = false

    /** Copies the picker's saved language pair into the shared translation settings. */
    @JvmStatic
    fun setTranslateSettings(fragment: BaseLanguageSelectionFragment) {
        // The values are copied at call time; later preference changes need another call.
        LanguageConfig.sourceLanguageCode = fragment.preferences.inputLanguage()
        LanguageConfig.displayName = fragment.preferences.outputLanguage()
    }
}
