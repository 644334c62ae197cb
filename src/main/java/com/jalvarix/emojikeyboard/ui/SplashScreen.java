/*
 * Launch screen that creates the app-wide interstitial ad. It keeps the ad in a static field that
 * other screens show when it is loaded. It moves to FirstScreenActivity right away on a successful
 * first load, or after a 2-second delay if that load fails. Closing an ad requests a new one, so
 * the shared instance can be ready again for a later screen.
 */
package com.jalvarix.emojikeyboard.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.keyboardfacemo.R;

public class SplashScreen extends Activity {

    /**
     * Other screens call isLoaded and show on this field directly, so it relies on this activity's
     * onCreate having run first in the process.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Makes the onAdLoaded() callback act only once.
     */
    boolean adHandled = false;

    private void loadAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        interstitialAd.loadAd(adRequestBuilder.build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Once the ad is closed, loadAd requests a fresh one.
                loadAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // The Handler is created on the main thread, so the runnable runs there after 2000
                // ms and the app continues without a loaded ad.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent keyboardIntent = new Intent(getApplicationContext(), FirstScreenActivity.class);
                        startActivity(keyboardIntent);
                        finish();
                    }
                }, 2000);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // The listener stays attached after the reload in onAdClosed, so onAdLoaded fires
                // again for each new ad. This check keeps navigation to the first load only.
                if (adHandled) {
                    return;
                }

                adHandled = true;

                if (interstitialAd.isLoaded()) {
                    Intent keyboardIntent = new Intent(getApplicationContext(), FirstScreenActivity.class);
                    startActivity(keyboardIntent);
                    finish();
                }
            }
        });

        // Load an ad
        loadAd();
    }
}
