/*
 * Launches SplashScreen and runs its main looper. It checks that the splash opens
 * FirstScreenActivity and finishes. It also checks that after a failed ad load the splash waits
 * two seconds before opening it again.
 */
package com.jalvarix.emojikeyboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

/**
 * The app's start: the launcher SplashScreen hands over to FirstScreenActivity. Run alone, this is
 * the app started in its host.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashStartsFirstScreenOnceItsAdHasLoaded() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // Runs all work posted to the main looper so far.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstScreenActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashStartsFirstScreenTwoSecondsAfterTheAdFailsToLoad() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first start off the queue, so the checks below see only the next one.
        shadowOf(splash).getNextStartedActivity();

        // The shown ad closes, and the next request, with no ad unit id, fails.
        SplashScreen.interstitialAd.setAdUnitId(null);
        SplashScreen.interstitialAd.show();
        // At 1999 ms nothing has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // One more millisecond reaches exactly 2000 ms, and FirstScreenActivity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(FirstScreenActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
