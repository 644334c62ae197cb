package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK: the callbacks of an interstitial.
 */
public abstract class AdListener {

    /** The ad was closed. */
    public void a() {
    }

    /** An ad was loaded. */
    public void b() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
