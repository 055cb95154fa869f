package nativead

/** The native ad template sizes. */
typealias NativeAdSize = ads4.AdSizeType
