/*
 * Application subclass with multidex support. It initializes the Mobile Ads SDK once, when the
 * process starts, before any activity requests an ad.
 */
package com.jalvarix.emojikeyboard.ui;

import android.support.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;

public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
    }
}
