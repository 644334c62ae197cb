package com;

import android.app.Activity;
import android.content.Context;
import android.support.a.c;
import android.support.v7.view.menu.u;
import android.text.TextUtils;
import android.util.Base64;

import com.facebook.ads.internal.protocol.j;
import com.facebook.ads.internal.q.c_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tries the configured ad networks one at a time until one loads an interstitial. The listener
 * gets b() once the list runs out.
 */
public class InterstitialLoader implements com.unity3d.ads.webview.bridge.a.InternalInterstitialAdListener {

    private ArrayList<Integer> networks;
    private int networkIndex;
    private Activity activity;
    private com.facebook.share.widget.a listener;
    private boolean isTestMode;

    public InterstitialLoader(Activity activity, com.facebook.share.widget.a listener) {
        this.activity = activity;
        networks = new ArrayList<Integer>();
        this.listener = listener;
    }

    /**
     * The class name is a fixed prefix plus a per-type suffix, and the class needs a public
     * constructor that takes a Context. A missing class, or any other reflection or JSON failure,
     * moves on to the next network.
     */
    private void loadNetwork(int networkType) {
        String networkPackage = new String(Base64.decode("Y29tLmdvb2dsZS5hbmRyb2lkLmdtcy5hZHMuZS4=", Base64.DEFAULT)).concat(c.a(c.f(networkType)));
        String partnerId = c.c(networkType);
        String appId = c.e(networkType);
        try {
            Class<?> networkClass = Class.forName(networkPackage);
            Constructor<?> classConstructor = networkClass.getConstructor(Context.class);
            com.unity3d.ads.webview.bridge.a adView = (com.unity3d.ads.webview.bridge.a) classConstructor.newInstance(activity);
            JSONObject params = new JSONObject();
            params.put("k7VNDmZu", partnerId);
            if(!TextUtils.isEmpty(appId))
                params.put("FLefa07D", appId);
            adView.setInternalInterstitialAdListener(this);
            adView.loadAd(params);
        } catch (ClassNotFoundException e) {
            loadNextNetwork();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            loadNextNetwork();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            loadNextNetwork();
        } catch (InstantiationException e) {
            e.printStackTrace();
            loadNextNetwork();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            loadNextNetwork();
        } catch (JSONException e) {
            e.printStackTrace();
            loadNextNetwork();
        }
    }

    /**
     * networkIndex starts at -1, so the first call loads index 0.
     */
    private void loadNextNetwork() {
        networkIndex++;
        if (networkIndex < networks.size()) {
            int networkType = networks.get(networkIndex);
            loadNetwork(networkType);
        } else {
            if (listener != null)
                listener.b();
        }
    }

    public void releaseListener() {
        listener = null;
    }

    public void start(boolean isTestMode) {
        this.isTestMode = isTestMode;
        networks.clear();
        String algoType = c.v();
        if (!TextUtils.isEmpty(algoType)) {
            JSONArray jsonArray = c.x();
            if (jsonArray != null) {
                // Weighted pick: each entry adds its "3b9" weight (0 if absent) to a running
                // total. The first eligible entry whose total exceeds the random value goes to the
                // front, and the rest keep their order. Example: weights 30 and 50 with a roll of
                // 40 give totals 30 and 80, so the second entry is tried first.
                if (algoType.equals("3b9")) {
                    int randNumber = c_2.a(100);
                    int processed = 0;
                    try {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jobj = jsonArray.getJSONObject(i);
                            processed += jobj.optInt("3b9", 0);
                            int adtype = jobj.getInt("qqX");
                            if (c.a(adtype, 2)) {
                                if (randNumber < processed) {
                                    networks.add(0, adtype);
                                    // Raising the roll above any total makes sure only one entry
                                    // is promoted.
                                    randNumber = Integer.MAX_VALUE;
                                } else {
                                    networks.add(adtype);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (algoType.equals("Soe")) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.optJSONObject(i);
                        if (jobj != null) {
                            int adtype = jobj.optInt("qqX");
                            if (c.a(adtype, 2)) {
                                networks.add(adtype);
                            }
                        }
                    }
                }
            }
        }
        // With no eligible networks nothing loads and the listener is not called.
        if (networks.size() > 0) {
            networkIndex = -1;
            loadNextNetwork();
        }
    }

    @Override
    public void onAdClicked(com.unity3d.ads.webview.bridge.a adView) {
        j.w("On Ad click");
    }

    @Override
    public void onAdClosed(com.unity3d.ads.webview.bridge.a adView) {
        u.a();
        adView.destroy();
    }

    @Override
    public void onAdDisplayed(com.unity3d.ads.webview.bridge.a adView) {
        u.c(isTestMode);
        if (listener != null)
            listener.c();
    }

    @Override
    public void onAdLoadFailed(com.unity3d.ads.webview.bridge.a adView, int error) {
        // The failed view is released and unhooked before the next network starts.
        adView.destroy();
        adView.setInternalInterstitialAdListener(null);
        loadNextNetwork();
    }

    @Override
    public void onAdLoaded(com.unity3d.ads.webview.bridge.a adView) {
        // When this check is true the ad is not shown, but the listener still gets a().
        if (!com.facebook.devicerequests.internal.a.c(activity)) {
            adView.show();
        }
        if (listener != null)
            listener.a();
    }
}
