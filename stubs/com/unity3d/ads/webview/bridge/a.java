package com.unity3d.ads.webview.bridge;

import org.json.JSONObject;

/**
 * Stand-in for the ad mediation SDK: a network's interstitial ad view.
 */
public interface a {

    void setInternalInterstitialAdListener(InternalInterstitialAdListener listener);

    void loadAd(JSONObject params);

    void show();

    void destroy();

    interface InternalInterstitialAdListener {

        void onAdClicked(a adView);

        void onAdClosed(a adView);

        void onAdDisplayed(a adView);

        void onAdLoadFailed(a adView, int error);

        void onAdLoaded(a adView);
    }
}
