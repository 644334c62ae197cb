package com.facebook.devicerequests.internal;

import android.app.Activity;

/**
 * Stand-in for the ad mediation SDK: the check under which a loaded ad is not shown, never true here.
 */
public class a {

    public static boolean c(Activity activity) {
        return false;
    }
}
