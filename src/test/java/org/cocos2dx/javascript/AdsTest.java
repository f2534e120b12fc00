/*
 * Checks AppActivity's static ad calls and ad listener methods against what reaches JS, Adjust and
 * the AppLovin log, starting from AppTestBase's launch with both fullscreen ads loaded. Loads and
 * JS calls land only when the main looper runs, so each test chooses when to idle, and the retry
 * test moves the looper's clock with idleFor.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsTest extends AppTestBase {

    /**
     * Counts only fullscreen loads: the banner's loadAd logs nothing under AppLovin, so it never
     * adds to the count.
     */
    static long loads() {
        return logs("AppLovin").stream().filter(message -> message.startsWith("loadAd")).count();
    }

    @Test
    public void interstitialIsShownWhenReadyAndJsIsToldOtherwise() {
        AppActivity.showInterstitial();
        assertEquals(Arrays.asList("4mdfi8 {}", "g3wk0q {}"), logs("Adjust"));
        // With no idle since the show, no reload has answered, so the second call finds nothing
        // ready.
        assertFalse(AppActivity.interAdReady());
        AppActivity.showInterstitial();
        idle();
        assertEquals(Arrays.asList("showInterstitialSucc();", "showInterstitialFailed();"), js());
    }

    @Test
    public void rewardedVideoTellsJsOfEachStartAndOfRewardedCompletionsOnly() {
        AppActivity.showMopubRewardVideo();
        idle();
        assertEquals(Arrays.asList("g3wk0q {}", "qxq9fs {}"), logs("Adjust"));
        AppActivity.showMopubRewardVideo();
        idle();
        // A hand-made hide with no reward before it adds no JS call.
        activity.onAdHidden(new MaxAd(MaxAdFormat.REWARDED, "YOUR_REWARDED_AD_UNIT_ID"));
        idle();
        assertEquals(Arrays.asList("showMopubRewardVideoStart();", "showMopubRewardVideoCompleted();",
                "showMopubRewardVideoStart();", "showMopubRewardVideoCompleted();"), js());
    }

    @Test
    public void rewardedVideoTellsJsWhenNoneIsReadyOrThereIsNoNetwork() {
        AppActivity.showMopubRewardVideo();
        assertFalse(AppActivity.checkMopubRewardVideo());
        AppActivity.showMopubRewardVideo();
        // With the network gone and still no ad ready, JS hears mopubNoNetwork, not mopubNoVideo.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        AppActivity.showMopubRewardVideo();
        idle();
        assertEquals(Arrays.asList("showMopubRewardVideoStart();", "showMopubRewardVideoCompleted();",
                "mopubNoVideo();", "mopubNoNetwork();"), js());
    }

    @Test
    public void adCallsBeforeTheSdkHasInitialisedTellJsNoAdIsReady() {
        // Created only, this activity is the one the static calls now reach, as their failures
        // show; closeBanner adds no JS call.
        Robolectric.buildActivity(AppActivity.class).create();
        AppActivity.showInterstitial();
        AppActivity.showMopubRewardVideo();
        AppActivity.closeBanner();
        assertFalse(AppActivity.interAdReady() || AppActivity.checkMopubRewardVideo());
        idle();
        assertEquals(Arrays.asList("showInterstitialFailed();", "mopubNoVideo();"), js());
    }

    @Test
    public void bannerIsShownAndClosed() {
        View banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        AppActivity.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        AppActivity.closeBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void failedLoadsRetryAfterABackoffThatALoadResets() {
        long loads = loads();
        // Each retry loads both formats, adding two to the count.
        for (int failures = 0; failures < 7; failures++) {
            activity.onAdLoadFailed("YOUR_REWARDED_AD_UNIT_ID", new MaxError(-1));
        }
        // The first retry is due at 2000 ms: nothing at 1999, +2 at 2000, +4 at 4000, and +14, all
        // seven retries, once 64000 ms have passed.
        idleFor(1999);
        assertEquals(loads, loads());
        idleFor(1);
        assertEquals(loads + 2, loads());
        idleFor(2000);
        assertEquals(loads + 4, loads());
        idleFor(60000);
        assertEquals(loads + 14, loads());
        // The retries' loads succeed, which resets the backoff, so a later interstitial failure
        // retries after 2000 ms again.
        activity.onAdLoadFailed("YOUR_INTERSTITIAL_AD_UNIT_ID", new MaxError(-1));
        idleFor(2000);
        assertEquals(loads + 16, loads());
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void displayFailureTellsJsAndReloadsBothFormats() {
        int loads = logs("AppLovin").size();
        activity.onAdDisplayFailed(new MaxAd(MaxAdFormat.REWARDED, "unit-7"), new MaxError(-23));
        idle();
        assertTrue(js().contains("mopubRewardedVideoPlaybackError('unit-7','-23');"));
        // Both configured units reload, rewarded first, not the failed ad's own unit; the error
        // code reaches JS as a quoted string.
        assertEquals(Arrays.asList("loadAd YOUR_REWARDED_AD_UNIT_ID", "loadAd YOUR_INTERSTITIAL_AD_UNIT_ID"),
                logs("AppLovin").subList(loads, logs("AppLovin").size()));
    }
}
