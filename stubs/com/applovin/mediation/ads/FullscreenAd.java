/*
 * Stand-in for what AppLovin MAX's interstitial and rewarded ads share. A load answers later, on
 * the main looper: the ad becomes ready and onAdLoaded is called. Showing a ready ad makes it not
 * ready, displays it, plays it through and hides it.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

abstract class FullscreenAd {

    final MaxAd ad;
    MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        ad = new MaxAd(format, adUnitId);
    }

    public void loadAd() {
        Log.i("AppLovin", "loadAd " + ad.getAdUnitId());
        // Every load succeeds here; in the real SDK a load can end in onAdLoadFailed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdDisplayed(ad);
        play();
        listener.onAdHidden(ad);
    }

    /** What the ad does between being displayed and hidden. */
    void play() {}
}
