package com.facebook.ads.internal.protocol;

import android.util.Log;

/**
 * Stand-in for the ad mediation SDK: its log.
 */
public class j {

    public static void w(String text) {
        Log.w("InterstitialLoader", text);
    }
}
