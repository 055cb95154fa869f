/*
 * Exposes LanguageConfig's ad values as read-only properties, and each getter reads LanguageConfig
 * again on every access, so later changes to it show through.
 */
package config

import app.language3.LanguageConfig

/** The older dictionary and spelling screens' ad settings, read from LanguageConfig. */
object AdConfig {
    val isDictionaryBannerEnabled: Boolean get() = LanguageConfig.toggleDictionaryBanner
    val isDictionaryBannerCollapsible: Boolean get() = LanguageConfig.toggleDictionaryCollapsibleBanner
    val nativeAdLayout: Int get() = LanguageConfig.nativeAdLayout
    val elvaNiaNativeEnabled: Boolean get() = LanguageConfig.toggleElvaNiaNative
    val nativeAdCornerRadius: Int get() = LanguageConfig.nativeAdCornerRadius
    /**
     * A colour string, passed on unparsed.
     */
    val nativeAdCtaColor: String get() = LanguageConfig.nativeAdCtaColor
}
