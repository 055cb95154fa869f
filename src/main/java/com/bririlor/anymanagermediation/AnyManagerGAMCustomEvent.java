/*
 * Adapter that the Google Mobile Ads mediation layer calls to load Google Ad Manager banner,
 * interstitial, native and rewarded ads. Each load method reads the "parameter" server value as
 * JSON, takes "adID" and "DBG", and records them on a helper created for that request. It then
 * starts an Ad Manager request whose listeners wrap that helper. The ad unit id is checked inline
 * with the same rules as isEmptyString in the AdMob adapter. A missing id fails the request
 * synchronously with error code 1.
 */
package com.bririlor.anymanagermediation;

import callbacks3.AdEventListener;
import callbacks.AdLayoutBinding;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.datastore.preferences.protobuf.e_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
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

import adapters.GamBannerAd;
import adapters.GamInterstitialAd;
import adapters.GamInterstitialAdLoadCallback;
import adapters.GamNativeAd;
import adapters.GamNativeAdLoadedListener;
import adapters.GamRewardedAd;

@Keep
public class AnyManagerGAMCustomEvent extends Adapter {
    /**
     * Only initialize logs under this tag. The load methods use their own literal tags.
     */
    private String TAG = "AnyManagerGAMCustomEvent";

    /**
     * Reports success immediately. The failure call runs only if the success callback throws.
     */
    @Override
    public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback initializationCompleteCallback,
                           @NonNull List<MediationConfiguration> list) {
        try {
            initializationCompleteCallback.onInitializationSucceeded();
            Log.d(TAG, "GAM SDK Initialized");
        } catch (Throwable e) {
            Log.e(TAG, "isInitialized callback failed");
            initializationCompleteCallback.onInitializationFailed("GAM SDK must be initialized before initializing Google Admob SDK");
        }
    }

    /**
     * The banner uses AdManagerAdView, with the single size from the configuration passed to
     * setAdSizes, and the helper serves as its ad listener.
     */
    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        GamBannerAd _helper = new GamBannerAd(mediationBannerAdConfiguration, mediationAdLoadCallback);
        String adId = "";
        // The server parameter is a JSON object holding the ad unit id and an optional debug flag.
        String parameter = _helper.configuration.getServerParameters().getString("parameter", "");
        // Only null is excluded here, so an empty parameter is still handed to JSONObject. That
        // throws on empty input, and the error is logged in the catch. Either way adId stays ""
        // and the request ends in the missing-id branch.
        if (parameter != null) {
            try {
                JSONObject configObj = new JSONObject(parameter);
                adId = configObj.optString("adID", "");
                // "DBG" equal to "1" sets debug on, any other value sets it off, and an absent key
                // leaves the helper's initial value.
                if (configObj.has("DBG")) {
                    if (configObj.optString("DBG", "").equals("1")) {
                        _helper.debug = true;
                    } else {
                        _helper.debug = false;
                    }
                }
            } catch (Throwable e) {
                Log.e("AnyManagerGAMCustomBanner", "Could not parse malformed JSON: " + parameter, e);
            }
        }

        // A null id, an empty id or the text "null" in any case, such as "Null", goes to the
        // failure branch. Any other string, including spaces, is sent as the unit id.
        if (adId != null && !adId.equalsIgnoreCase("null") && adId.length() != 0) {
            try {
                // The view is fully configured before loadAd. Any throw in this block is passed on
                // with code 1, the message "AdSize Error" and the load callback.
                AdSize adSize = _helper.configuration.getAdSize();
                _helper.adView = new AdManagerAdView(_helper.configuration.getContext());
                _helper.adView.setAdUnitId(adId);
                _helper.adView.setAdSizes(adSize);
                _helper.adView.setAdListener(_helper);
                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                _helper.adView.loadAd(adRequest);
            } catch (Throwable e) {
                e_2.q(1, "AdSize Error", "", _helper.loadCallback);
            }

        } else {
            // The failure is reported before returning, with code 1, and no view is created.
            Log.e("AnyManagerGAMCustomBanner", "Missing adId.");
            AdError adError = new AdError(1, "Missing adId.", "");
            _helper.loadCallback.onFailure(adError);
        }
    }

    /**
     * Same parsing and id check as the banner path. A valid id starts an asynchronous
     * AdManagerInterstitialAd load.
     */
    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        GamInterstitialAd _helper = new GamInterstitialAd(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
        String adId = "";
        String parameter = mediationInterstitialAdConfiguration.getServerParameters().getString("parameter", "");
        if (parameter != null) {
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
                Log.e("AnyManagerGAMCustomInterstitial", "Could not parse malformed JSON: " + parameter, e);
            }
        }

        if (adId != null && !adId.equalsIgnoreCase("null") && adId.length() != 0) {
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            // GamInterstitialAdLoadCallback wraps the helper and receives the result after this
            // method has returned.
            AdManagerInterstitialAd.load(mediationInterstitialAdConfiguration.getContext(), adId, adRequest, new GamInterstitialAdLoadCallback(_helper));
        } else {
            Log.e("AnyManagerGAMCustomInterstitial", "Missing adId.");
            AdError adError = new AdError(1, "Missing adId.", "");
            _helper.loadCallback.onFailure(adError);
        }
    }

    /**
     * Native ads go through AdLoader with GamNativeAdLoadedListener for the loaded ad and
     * AdEventListener for ad events, both wrapping the helper. The native ad options come from the
     * configuration.
     */
    @Override
    public void loadNativeAd(@NonNull MediationNativeAdConfiguration mediationNativeAdConfiguration, @NonNull MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
        GamNativeAd _helper = new GamNativeAd(mediationNativeAdConfiguration, mediationAdLoadCallback);
        String adId = "";
        String parameter = mediationNativeAdConfiguration.getServerParameters().getString("parameter", "");
        if (parameter != null) {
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
                Log.e("AnyManagerGAMCustomNative", "Could not parse malformed JSON: " + parameter, e);
            }
        }

        // The builder chain below runs only for a usable id, and it sends an AdManagerAdRequest
        // rather than a plain AdRequest.
        if (adId != null && !adId.equalsIgnoreCase("null") && adId.length() != 0) {
            (new AdLoader.Builder(mediationNativeAdConfiguration.getContext(), adId)).forNativeAd(new GamNativeAdLoadedListener(_helper)).withAdListener(new AdEventListener(_helper, 7)).withNativeAdOptions(mediationNativeAdConfiguration.getNativeAdOptions()).build().loadAd((new AdManagerAdRequest.Builder()).build());
        } else {
            Log.e("AnyManagerGAMCustomNative", "Missing adId.");
            AdError adError = new AdError(1, "Missing adId.", "");
            _helper.loadCallback.onFailure(adError);
        }
    }

    /**
     * Same parsing and id rules as the other formats. A valid id loads a RewardedAd using an Ad
     * Manager request.
     */
    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration rewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        GamRewardedAd _helper = new GamRewardedAd(rewardedAdConfiguration, callback);
        String adId = "";
        String parameter = rewardedAdConfiguration.getServerParameters().getString("parameter", "");
        if (parameter != null) {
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
                Log.e("AnyManagerGAMCustomRewarded", "Could not parse malformed JSON: " + parameter, e);
            }
        }

        if (adId != null && !adId.equalsIgnoreCase("null") && adId.length() != 0) {
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            // AdManagerAdRequest is passed where RewardedAd.load takes an AdRequest, which its
            // subclass type allows. The result goes to the AdLayoutBinding that wraps the helper.
            RewardedAd.load(rewardedAdConfiguration.getContext(), adId, adRequest, new AdLayoutBinding(_helper, 5));
        } else {
            // Same synchronous code 1 failure as the other formats.
            Log.e("AnyManagerGAMCustomRewarded", "Missing adId.");
            AdError adError = new AdError(1, "Missing adId.", "");
            _helper.loadCallback.onFailure(adError);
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
     * The adapter version is fixed at 2.2.0, matching getSDKVersionInfo and the AdMob adapter.
     */
    @Override
    @NonNull
    public VersionInfo getVersionInfo() {
        return new VersionInfo(2, 2, 0);
    }
}
