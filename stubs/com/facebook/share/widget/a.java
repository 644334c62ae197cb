package com.facebook.share.widget;

/**
 * Stand-in for the ad mediation SDK: the listener of an interstitial loader.
 */
public interface a {

    /** An ad loaded. */
    void a();

    /** No network is left. */
    void b();

    /** An ad was displayed. */
    void c();
}
