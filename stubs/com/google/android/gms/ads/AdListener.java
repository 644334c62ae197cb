package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK: the callbacks of an interstitial.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
