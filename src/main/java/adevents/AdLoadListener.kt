package adevents

import ads.NativeAdCallback

/** A screen that shows the native ad a loader hands to the application's current native-ad callback. */
interface AdLoadListener : NativeAdCallback
