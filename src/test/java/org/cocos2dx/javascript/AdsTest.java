package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

import java.util.Arrays;

import org.junit.Test;

public class AdsTest extends AppTestBase {

    @Test
    public void displayFailureTellsJsAndReloadsBothFormats() {
        int loads = logs("AppLovin").size();
        activity.onAdDisplayFailed(new MaxAd(MaxAdFormat.REWARDED, "unit-7"), new MaxError(-23));
        idle();
        assertTrue(js().contains("mopubRewardedVideoPlaybackError('unit-7','-23');"));
        assertEquals(Arrays.asList("loadAd YOUR_REWARDED_AD_UNIT_ID", "loadAd YOUR_INTERSTITIAL_AD_UNIT_ID"),
                logs("AppLovin").subList(loads, logs("AppLovin").size()));
    }
}
