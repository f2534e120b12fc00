/*
 * Checks what a launch builds and how AppActivity answers a second instance, the back key, and
 * leaving and returning, starting from AppTestBase's launched activity. It reads the content
 * view's children, started intents, the finishing state and the JS, Notification and AppActivity
 * logs.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.lxl.jigsawpuzzle.R;

import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LaunchTest extends AppTestBase {

    @Test
    public void launchShowsTheGameWithAHiddenBannerAndLoadsTheAds() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 wraps the game's GL view; child 1 is the banner, which the ad tests also find by
        // this index.
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        View banner = content.getChildAt(1);
        assertTrue(banner instanceof MaxAdView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.banner_height), params.height);
        // Hidden until showBanner, while the launch's idle has let both fullscreen ads load.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertTrue(AppActivity.interAdReady());
        assertTrue(AppActivity.checkMopubRewardVideo());
    }

    @Test
    public void aSecondInstanceFromTheLauncherFinishesAndAnyOtherReturnsEarly() {
        assertTrue(startNonRoot(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).isFinishing());
        assertFalse(startNonRoot(new Intent(Intent.ACTION_VIEW)).isFinishing());
        // Neither second instance gets as far as the token check, and the first's ads stay ready.
        assertEquals(1, logged("no tokenCheckFile"));
        assertTrue(AppActivity.interAdReady());
    }

    private static AppActivity startNonRoot(Intent intent) {
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class, intent);
        // Set before setup so onCreate already sees a non-root task.
        shadowOf(second.get()).setIsTaskRoot(false);
        return second.setup().get();
    }

    @Test
    public void backGoesToJsAndBackAgainGoesHome() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        // The first back press goes to JS as outGamePage; only onBackPressedAgain leaves.
        assertTrue(js().contains("outGamePage();"));
        AppActivity.onBackPressedAgain();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingReachesTheNotificationLibraryAndReturningTellsJsUnlessFromOurOwnAd() {
        controller.pause().stop();
        assertTrue(logs("Notification").contains("onStop"));
        controller.restart().resume();
        idle();
        assertEquals(1, Collections.frequency(js(), "adsTimeTrue();"));
        // The rewarded video plays through while shown, so the next leave and return counts as
        // from the app's own ad and adds no adsTimeTrue.
        AppActivity.showMopubRewardVideo();
        controller.pause().stop().restart().resume();
        idle();
        assertEquals(1, Collections.frequency(js(), "adsTimeTrue();"));
    }
}
