/*
 * Calls AppActivity's remaining static bridge methods one at a time and checks each one's trace:
 * Adjust events, AppActivity's log, started intents, the configured locale and the vibrator's last
 * duration.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class CallsTest extends AppTestBase {

    @Test
    public void facebookLogEventTracksTheMappedTokens() {
        AppActivity.facebookLogEvent("101_Guide_adventure_01");
        AppActivity.facebookLogEvent("Ads_25step_success");
        AppActivity.facebookLogEvent("no_such_event");
        // An unmapped name is tracked with the same token as Ads_25step_success, as the third
        // entry shows.
        assertEquals(Arrays.asList("u0zq66 {}", "9zgert {}", "9zgert {}"), logs("Adjust"));
    }

    @Test
    public void valueLogEventTracksStagePassAllWithItsParameters() throws Exception {
        AppActivity.valueLogEvent("205_Stage_pass_all", "7");
        AppActivity.valueLogEvent("204_Stage_pass", "7");
        // Only 205_Stage_pass_all tracks; its parameters must come in this order, Value, Version
        // then PlayerUid, the id saved at launch.
        assertEquals(Collections.singletonList("f9y17h {Value=7, Version=1.0, PlayerUid=" + read("installed.txt") + "}"),
                logs("Adjust"));
    }

    @Test
    public void goAppShopRunsTheReviewFlow() {
        AppActivity.goAppShop("com.lxl.jigsawpuzzle", "1.0");
        assertTrue(logs("AppActivity").contains("showComment: success"));
    }

    @Test
    public void policyAndTermsOpenInABrowser() {
        AppActivity.goPolicy();
        assertOpened("https://www.puzzlestudio.example/Policy.html");
        AppActivity.goTerms();
        assertOpened("https://www.puzzlestudio.example/Service.html");
    }

    private void assertOpened(String page) {
        // Each read takes the next started intent off the queue, so the two checks see the policy
        // intent, then the terms one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(page, intent.getDataString());
        // Masked, so other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    public void localeAndVersionAreReported() {
        assertEquals("fr", AppActivity.getLanguage());
        assertEquals("CA", AppActivity.getCountry());
        assertEquals("CA", activity.getCountryNew());
        assertEquals("1.0", AppActivity.getPackageVersion());
        idle();
        // The JS call carries the country, not the language.
        assertEquals(Collections.singletonList("showLanguage('CA');"), js());
    }

    @Test
    public void vibrateReachesTheVibratorForThoseMilliseconds() {
        AppActivity.vibrate(300);
        assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }
}
