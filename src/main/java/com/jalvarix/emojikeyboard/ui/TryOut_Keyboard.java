/*
 * Screen for trying the keyboard, with a banner AdView. A request is loaded in onCreate, and the
 * banner is paused, resumed and destroyed in step with the activity's lifecycle.
 */
package com.jalvarix.emojikeyboard.ui;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.keyboardfacemo.R;

public class TryOut_Keyboard extends Activity {

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tryout_keyboard);
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        // Pauses the banner while the screen is hidden; onResume resumes it after the activity
        // itself has resumed.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }


}
