/*
 * Adapter that the Google Mobile Ads mediation layer calls to initialize the network and load
 * AdMob banner, interstitial, native and rewarded ads. Each load method reads the "parameter"
 * server value as JSON, takes the ad unit id from "adID" and the debug setting from "DBG", and
 * stores them on a helper created for that request. The helper holds the configuration and the
 * load callback and is passed to the listener objects that receive the SDK's results. A missing id
 * fails the request at once with error code 1. No state is shared between requests.
 */
package com.bririlor.anymanagermediation;

import callbacks3.AdEventListener;
import callbacks.AdLayoutBinding;
import callbacks.InterstitialLoadListener;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.datastore.preferences.protobuf.e_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.List;

import org.json.JSONObject;

import adapters.AdMobBannerAd;
import adapters.AdMobInterstitialAd;
import adapters.AdMobNativeAd;
import adapters.AdMobNativeAdLoadedListener;
import adapters.AdMobRewardedAd;

@Keep
public class AnyManagerAdMobCustomEvent extends Adapter {
    /**
     * Only initialize logs under this tag. The load methods log under their own literal tags, one
     * per ad format.
     */
    private String TAG = "AnyManagerAdMobCustomEvent";

    /**
     * Treats null, the empty string and the text "null" in any letter case as empty, so "NULL"
     * gives true. A string of spaces has a nonzero length and gives false. The load methods use it
     * both for the raw server parameter and for the extracted ad unit id.
     */
    public static boolean isEmptyString(@Nullable String str) {
        return str == null || str.equalsIgnoreCase("null") || str.length() == 0;
    }

    /**
     * Reports success at once without any setup of its own, and ignores the context and the list
     * of configurations.
     */
    @Override
    public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback initializationCompleteCallback,
                           @NonNull List<MediationConfiguration> list) {
        try {
            initializationCompleteCallback.onInitializationSucceeded();
            Log.d(TAG, "AdMob SDK Initialized");
        } catch (Throwable e) {
            Log.e(TAG, "isInitialized callback failed");
            // Reached only if the success callback itself throws, in which case the same callback
            // object is then told of a failure.
            initializationCompleteCallback.onInitializationFailed("AdMob SDK must be initialized before initializing Google Admob SDK");
        }
    }

    /**
     * Builds an AdView from the request's context and size, and loads it with the helper as its ad
     * listener. The helper therefore receives the load outcome and reports it through the
     * mediation callback it holds.
     */
    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        AdMobBannerAd _helper = new AdMobBannerAd(mediationBannerAdConfiguration, mediationAdLoadCallback);
        String adId = "";
        // The server parameter is a JSON object holding the ad unit id and an optional debug flag.
        String parameter = _helper.configuration.getServerParameters().getString("parameter", "");
        // An empty or "null" parameter skips parsing, so adId stays "" and the request ends in the
        // missing-id failure below.
        if (!isEmptyString(parameter)) {
            try {
                JSONObject configObj = new JSONObject(parameter);
                adId = configObj.optString("adID", "");
                // "DBG" set to "1" turns debug on, and any other value, such as "0" or "true",
                // turns it off. If the key is absent, the helper keeps the value it was
                // constructed with.
                if (configObj.has("DBG")) {
                    if (configObj.optString("DBG", "").equals("1")) {
                        _helper.debug = true;
                    } else {
                        _helper.debug = false;
                    }
                }
            } catch (Throwable e) {
                // Parse errors are only logged. When the JSON cannot be read, adId is still "", so
                // the request still fails through the missing-id branch rather than throwing out
                // of this method.
                Log.e("AnyManagerAdMobCustomBanner", "Could not parse malformed JSON: " + parameter, e);
            }
        }

        // The missing-id failure is reported synchronously, before this method returns, with error
        // code 1. No ad view is created in this case.
        if (isEmptyString(adId)) {
            Log.e("AnyManagerAdMobCustomBanner", "Missing adId.");
            AdError adError = new AdError(1, "Missing adId.", "");
            _helper.loadCallback.onFailure(adError);
        } else {
            try {
                // The unit id, the size and the listener are all set before loadAd, so the request
                // carries them and the helper hears every event from the first one.
                AdSize adSize = _helper.configuration.getAdSize();
                _helper.adView = new AdView(_helper.configuration.getContext());
                _helper.adView.setAdUnitId(adId);
                _helper.adView.setAdSize(adSize);
                _helper.adView.setAdListener(_helper);
                AdRequest adRequest = new AdRequest.Builder().build();
                _helper.adView.loadAd(adRequest);
            } catch (Throwable e) {
                // Any throw while the view is being created, configured or loaded is passed on
                // with code 1 and the message "AdSize Error", together with the load callback.
                e_2.q(1, "AdSize Error", "", _helper.loadCallback);
            }

        }
    }

    /**
     * Reads the server parameter straight from the configuration argument, which is the same
     * object the helper was built with. The parsing and the id check follow the banner path.
     */
    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        AdMobInterstitialAd _helper = new AdMobInterstitialAd(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
        String adId = "";
        String parameter = mediationInterstitialAdConfiguration.getServerParameters().getString("parameter", "");
        if (!isEmptyString(parameter)) {
            try {
                JSONObject configObj = new JSONObject(parameter);
                adId = configObj.optString("adID", "");
                if (configObj.has("DBG")) {
                    if (configObj.optString("DBG", "").equals("1")) {
                        _helper.debug = true;
                    } else {
                        _helper.debug = false;
                    }
                }
            } catch (Throwable e) {
                Log.e("AnyManagerAdMobCustomInterstitial", "Could not parse malformed JSON: " + parameter, e);
            }
        }

        if (isEmptyString(adId)) {
            Log.e("AnyManagerAdMobCustomInterstitial", "Missing adId.");
            AdError adError = new AdError(1, "Missing adId.", "");
            _helper.loadCallback.onFailure(adError);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load is asynchronous. The result goes to the InterstitialLoadListener that wraps
            // the helper, so this method returns before success or failure is known.
            InterstitialAd.load(mediationInterstitialAdConfiguration.getContext(), adId, adRequest, new InterstitialLoadListener(_helper, 3));
        }
    }

    /**
     * Uses AdLoader so that the loaded native ad reaches AdMobNativeAdLoadedListener and the ad
     * events reach AdEventListener. Both wrap the same helper.
     */
    @Override
    public void loadNativeAd(@NonNull MediationNativeAdConfiguration mediationNativeAdConfiguration, @NonNull MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
        AdMobNativeAd _helper = new AdMobNativeAd(mediationNativeAdConfiguration, mediationAdLoadCallback);
        String adId = "";
        String parameter = mediationNativeAdConfiguration.getServerParameters().getString("parameter", "");
        if (!isEmptyString(parameter)) {
            try {
                JSONObject configObj = new JSONObject(parameter);
                adId = configObj.optString("adID", "");
                if (configObj.has("DBG")) {
                    if (configObj.optString("DBG", "").equals("1")) {
                        _helper.debug = true;
                    } else {
                        _helper.debug = false;
                    }
                }
            } catch (Throwable e) {
                Log.e("AnyManagerAdMobCustomNative", "Could not parse malformed JSON: " + parameter, e);
            }
        }

        // On success, the native ad options come from the mediation configuration, so the
        // publisher's request settings carry through to the AdMob request.
        if (isEmptyString(adId)) {
            Log.e("AnyManagerAdMobCustomNative", "Missing adId.");
            AdError adError = new AdError(1, "Missing adId.", "");
            _helper.loadCallback.onFailure(adError);
        } else {
            (new AdLoader.Builder(mediationNativeAdConfiguration.getContext(), adId)).forNativeAd(new AdMobNativeAdLoadedListener(_helper)).withAdListener(new AdEventListener(_helper, 6)).withNativeAdOptions(mediationNativeAdConfiguration.getNativeAdOptions()).build().loadAd((new AdRequest.Builder()).build());
        }
    }

    /**
     * Same parsing and id check as the other formats. The rewarded load result goes to an
     * AdLayoutBinding that wraps the helper.
     */
    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration rewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        AdMobRewardedAd _helper = new AdMobRewardedAd(rewardedAdConfiguration, callback);
        String adId = "";
        String parameter = rewardedAdConfiguration.getServerParameters().getString("parameter", "");
        if (!isEmptyString(parameter)) {
            try {
                JSONObject configObj = new JSONObject(parameter);
                adId = configObj.optString("adID", "");
                if (configObj.has("DBG")) {
                    if (configObj.optString("DBG", "").equals("1")) {
                        _helper.debug = true;
                    } else {
                        _helper.debug = false;
                    }
                }
            } catch (Throwable e) {
                Log.e("AnyManagerAdMobCustomRewarded", "Could not parse malformed JSON: " + parameter, e);
            }
        }

        if (isEmptyString(adId)) {
            Log.e("AnyManagerAdMobCustomRewarded", "Missing adId.");
            AdError adError = new AdError(1, "Missing adId.", "");
            _helper.loadCallback.onFailure(adError);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Asynchronous like the interstitial load. The rewarded helper is reached only through
            // the AdLayoutBinding passed here.
            RewardedAd.load(rewardedAdConfiguration.getContext(), adId, adRequest, new AdLayoutBinding(_helper, 4));
        }
    }

    /**
     * Returns the same fixed 2.2.0 that getVersionInfo returns.
     */
    @Override
    @NonNull
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(2, 2, 0);
    }

    /**
     * The adapter version is fixed at 2.2.0, matching the SDK version reported above.
     */
    @Override
    @NonNull
    public VersionInfo getVersionInfo() {
        return new VersionInfo(2, 2, 0);
    }
}
