package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK: there is no ad server here, so there is nothing to set up.
 */
public class MobileAds {

    /**
     * Empty; the SDK initializes itself here.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
