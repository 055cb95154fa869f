package app.language3

import app.model2.CountryModel

/** The older home screen's settings, read from the app's LanguageConfig. */
object AppConfig {
    /**
     * Each getter reads LanguageConfig on every access, so changes there show up at once.
     */
    val languageList: List<CountryModel> get() = LanguageConfig.languageList
    val nativeAdType: Int get() = LanguageConfig.nativeAdLayout
    val nativeButtonColor: String get() = LanguageConfig.nativeButtonColor
    val nativeBorderColor: String get() = LanguageConfig.nativeBorderColor
    /**
     * Fixed values, unlike the other settings.
     */
    val nativeButtonTextSize: Int = 14
    val showExitBanner: Boolean get() = LanguageConfig.exitBannerEnabled
    val showHomeNative: Boolean get() = LanguageConfig.homeNativeEnabled
    /** 0 none, 1 a banner, 2 a collapsible banner (LanguageConfig.homeBannerStates). */
    val bannerAdType: Int get() = LanguageConfig.homeBannerStates
    val showMoreCards: Boolean get() = LanguageConfig.homeMoreOptions
    val showObjectDetection: Boolean = true
}
