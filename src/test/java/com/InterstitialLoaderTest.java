/*
 * Drives InterstitialLoader with a mediation config held in static fields. It records what the
 * loader tells its listener, as letters, and what it does with an ad view, as words. No network
 * class is present, so a configured chain is walked to its end. The ad-view callbacks are called
 * directly to check showing, reporting and release.
 */
package com;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.a.c;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 12: the mediation chain. No network's class is present here, so each listed one is passed
 * on as missing.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialLoaderTest {

    /** Records the listener's calls, in order. */
    private final StringBuilder heard = new StringBuilder();
    /**
     * Appends a on load, b when no network is left, and c on display.
     */
    private final com.facebook.share.widget.a listener = new com.facebook.share.widget.a() {
        public void a() { heard.append('a'); }
        public void b() { heard.append('b'); }
        public void c() { heard.append('c'); }
    };

    /** A network's ad view, recording what the loader does with it. */
    private final StringBuilder viewCalls = new StringBuilder();
    /**
     * Logs each call as a word followed by a space; "hooked" or "unhooked" tells a listener from
     * null.
     */
    private final com.unity3d.ads.webview.bridge.a adView = new com.unity3d.ads.webview.bridge.a() {
        public void setInternalInterstitialAdListener(InternalInterstitialAdListener l) { viewCalls.append(l == null ? "unhooked " : "hooked "); }
        public void loadAd(JSONObject params) { viewCalls.append("load "); }
        public void show() { viewCalls.append("show "); }
        public void destroy() { viewCalls.append("destroy "); }
    };

    private InterstitialLoader loader;

    @Before
    public void setUp() {
        // Static config outlives a test, so each test starts with none.
        c.algorithm = null;
        c.networks = null;
        loader = new InterstitialLoader(Robolectric.setupActivity(Activity.class), listener);
    }

    private static void configure(String algorithm, String key, int... types) throws JSONException {
        c.algorithm = algorithm;
        c.networks = new JSONArray();
        for (int type : types) {
            // Each network is an object with its type under "qqX" and 50 under the given key.
            c.networks.put(new JSONObject().put("qqX", type).put(key, 50));
        }
    }

    @Test
    public void withNoConfigNothingLoadsAndTheListenerHearsNothing() {
        // With no networks listed there is nothing to try, and not even b is heard.
        loader.start(false);
        assertEquals("", heard.toString());
    }

    @Test
    public void aChainOfMissingNetworksEndsWithOneB() throws JSONException {
        // Two networks in order, neither present: the chain passes over both and reports b once,
        // not once per network.
        configure("Soe", "x", 1, 2);
        loader.start(false);
        assertEquals("b", heard.toString());

        heard.setLength(0);
        // Does the same with the weighted algorithm, its value under key "3b9".
        configure("3b9", "3b9", 1, 2);
        loader.start(true);
        assertEquals("b", heard.toString());
    }

    @Test
    public void aLoadedAdIsShownAndADisplayedOneIsReported() {
        // Called without start: a loaded ad is shown at once, with a heard on load and c on
        // display.
        loader.onAdLoaded(adView);
        loader.onAdDisplayed(adView);
        assertEquals("show ", viewCalls.toString());
        assertEquals("ac", heard.toString());

        // Once the listener is released, later callbacks reach no listener.
        loader.releaseListener();
        loader.onAdLoaded(adView);
        loader.onAdDisplayed(adView);
        assertEquals("ac", heard.toString());
    }

    @Test
    public void aFailedNetworkIsReleasedAndTheNextOneTried() throws JSONException {
        configure("Soe", "x", 1);
        loader.start(false);
        heard.setLength(0);

        // A failure of the current network destroys its view before unhooking it. With no network
        // left, b is then heard.
        loader.onAdLoadFailed(adView, 3);
        assertEquals("destroy unhooked ", viewCalls.toString());
        assertEquals("b", heard.toString());
    }
}
