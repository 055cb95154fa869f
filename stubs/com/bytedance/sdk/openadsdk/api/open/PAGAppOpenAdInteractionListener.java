// Stand-in for the Pangle SDK's PAGAppOpenAdInteractionListener: the events of a shown app-open ad.
package com.bytedance.sdk.openadsdk.api.open;

public interface PAGAppOpenAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
