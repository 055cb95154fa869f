package app.ads.callbacks

/** The full screen and rewarded slots FullScreenAdCallback and RewardedAdLoadListener report to. */
typealias BaseAdHolder = app.ads.wrappers.FullScreenAdHolder
/**
 * Rewarded callbacks reach the wrapper itself, which holds the loaded ad and listeners.
 */
typealias RewardedAdHolder = app.ads.wrappers.RewardedAdWrapper
