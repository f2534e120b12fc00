/*
 * Stand-in for AppLovin MAX's banner view: an empty FrameLayout whose load answers later, on the
 * main looper, with onAdLoaded.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {

    private final MaxAd ad;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        ad = new MaxAd(MaxAdFormat.BANNER, adUnitId);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches nothing: it only answers onAdLoaded, while the real view loads and shows a banner.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(ad);
            }
        });
    }

    public void startAutoRefresh() {
        Log.i("AppLovin", "startAutoRefresh " + ad.getAdUnitId());
    }
}
