// Stand-in for the Pangle SDK's PAGRewardItem: the reward a rewarded ad grants.
package com.bytedance.sdk.openadsdk.api.reward;

/**
 * Empty here, unlike Pangle's class, which gives the reward's amount and name.
 */
public interface PAGRewardItem {}
