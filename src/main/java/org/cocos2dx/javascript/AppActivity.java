/*
 * Connects a Cocos2d-x JavaScript game to AppLovin MAX ads, Adjust events, the Play in-app review
 * flow and an install-report service reached over Volley. JS calls the public static methods,
 * which act on the one task-root activity held in the static app field, and answers go back as
 * evalString calls into the mopub module on the GL thread. onCreate restores or fetches the
 * advertising id and install status, then initialises MAX, whose callback builds all three ad
 * objects before setting appLovinOK. Ad callbacks, show calls and lifecycle methods share
 * showInterAD, VideoCompleted and one retry counter.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.lxl.jigsawpuzzle.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The activity is also the listener for all three MAX ad objects, so interstitial, rewarded and
 * banner events arrive in the same callbacks and are told apart by ad format only where the
 * handling differs.
 */
public class AppActivity extends Cocos2dxActivity  implements MaxAdListener, MaxAdViewAdListener, MaxRewardedAdListener{

    /**
     * Static handle used by every static bridge method; it is set in onCreate, so a static call
     * made before the first onCreate has no instance to act on.
     */
    private static AppActivity app;
        private static final String TAG = AppActivity.class.getSimpleName();

        private long startCountTime = 0;

    /**
     * Captured once in onCreate from the configuration; onConfigurationChanged does not refresh
     * it, so getLanguage and getCountry keep reporting the locale seen at launch.
     */
    Locale locale;

    private static FrameLayout bannerContainer = null;

    /**
     * Obtained in onCreate and used only by vibrate.
     */
    private static Vibrator myVibrator;
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;
    private MaxAdView adView;
    /**
     * One counter for every ad object reporting to this listener: any successful load resets it to
     * zero and any failed load raises it, so banner failures lengthen the delay before full-screen
     * reloads too.
     */
    private int retryAttempt;

    
        private int interstitialLoadCount = 0;

    
    /**
     * Set by onUserRewarded, read and then cleared by onAdHidden; a rewarded showing closed
     * without a reward leaves it false, so JS gets no completion call for it.
     */
    private static boolean VideoCompleted;
    private static boolean isInter = true;
    /**
     * Adjust event tokens. JS never sends these directly; facebookLogEvent matches the readable
     * names JS sends to them, and the ad callbacks track a few of them on their own.
     */
    public static final String EVENT_119_Debug_all_ad_impression         = "g3wk0q";
    private static final String EVENT_Ads_beckground_Interstitial_succ   = "o037bs";
    private static final String EVENT_Ads_Interstitial_interCount_Succeed = "6wyi0u";
    private static final String EVENT_Ads_Interstitial_gameover_Succeed   = "y38n78";
    private static final String EVENT_Ads_Interstitial_restart_Succeed    = "3a1km3";
    private static final String EVENT_Ads_Interstitial_StageEnd_nextlevel_Succeed = "59zykq";
    private static final String EVENT_Ads_Interstitial_nextlevel_Succeed  = "aomxlt";
    private static final String EVENT_Ads_Interstitial_rePlay_Succeed     = "g0psiy";

    private static final String EVENT_Ads_energy_show                     = "qtyady";
    private static final String EVENT_100_Resource_load_success           = "y7vsqq";
    private static final String EVENT_101_Guide_adventure_01              = "u0zq66";
    private static final String EVENT_102_Guide_adventure_02              = "qio28h";
    private static final String EVENT_103_Guide_adventure_03              = "orff4c";
    private static final String EVENT_104_Guide_adventure_04              = "yn92oh";
    private static final String EVENT_105_Guide_adventure_05              = "4hlse4";
    private static final String EVENT_Ads_25step_show                     = "48jze0";
    private static final String EVENT_Ads_25step_success                  = "9zgert";

    private static final String EVENT_149_loadok_to_1                     = "a14bv4";
    private static final String EVENT_150_loadok_to_2                     = "aohslg";
    private static final String EVENT_151_loadok_to_3                     = "xj9yub";
    private static final String EVENT_152_loadok_to_4                     = "saxhtw";
    private static final String EVENT_153_loadok_to_5                     = "nt2jeg";
    private static final String EVENT_154_loadok_to_6                     = "9m3a5i";
    private static final String EVENT_155_loadok_to_7                     = "id9vp0";
    private static final String EVENT_156_loadok_to_8                     = "6xnf9b";
    private static final String EVENT_157_loadok_to_9                     = "5w9gjf";
    private static final String EVENT_158_loadok_to_10                    = "buetbs";
    private static final String EVENT_loadok_to_all                       = "tzvcua";
    
    private static final String EVENT_ads_upgrade_playSuccess_lv1         = "nj3qdg";
    private static final String EVENT_ads_upgrade_playSuccess_lv2         = "5sguko";
    private static final String EVENT_ads_upgrade_playSuccess_lv3         = "cgxjv6";
    private static final String EVENT_ads_upgrade_playSuccess_lv4         = "rfnrvh";
    private static final String EVENT_ads_upgrade_playSuccess_lv5         = "yqybai";


    private static final String EVENT_Ads_click_energy_button             = "7ify5n";
    private static final String EVENT_Ads_energy_success                  = "fpwimw";
    private static final String EVENT_ads_click_upgrade_Icon_lv1          = "qn25j3";
    private static final String EVENT_ads_click_upgrade_Icon_lv2          = "gea19z";
    private static final String EVENT_ads_click_upgrade_Icon_lv3          = "do89o4";
    private static final String EVENT_ads_click_upgrade_Icon_lv4          = "kw32c3";
    private static final String EVENT_ads_click_upgrade_Icon_lv5          = "shuf2y";

    private static final String EVENT_ads_click_upgrade_Icon              = "r94oin";
    private static final String EVENT_ads_upgrade_playSuccess             = "357wkk";

    private static final String EVENT_Ads_Video_Spin                 = "tl9snv";
    private static final String EVENT_Interstitial_spin_Succeed      = "wbocjl";
    private static final String EVENT_Click_turntable_Icon          = "icqsdf";
    private static final String EVENT_Turntable_Get_Item            = "e0t11m";
    private static final String EVENT_Turntable_Show                = "bnlhdu";
	private static final String EVENT_showLanguage                = "fcx9zi";


    private static final String EVENT_Ads_Video_GetFreeKicks              = "3k9jqw";
    private static final String EVENT_Ads_bomb_finished                    = "mheltl";
    private static final String EVENT_upLevelBag_show                     = "22r32z";
    private static final String EVENT_upLevelBag_click_video_button        = "c2q74n";
    private static final String EVENT_video_upLevelBag_succ               = "1bdjy6";
    private static final String EVENT_video_fuhuo_succ                    = "97bofk";
    private static final String EVENT_video_to_get_stage_reward_aftet77   = "62h5we";
    private static final String EVENT_Click_turntable_Refresh                 = "cefoqw";
    private static final String EVENT_Click_turntable_Spin                = "wzj3jv";

    
    private static final String EVENT_verifyedSeven_Succeed               = "qe8q7d";
    private static final String EVENT_verifyRank_Succeed                  = "o846fb";

    
    private static final String EVENT_watchAD_Succeed                    = "nfhd1o";
    private static final String EVENT_reach_cashout1_success              = "bokbdl";
    private static final String EVENT_cash_show                           = "ihnkpa";

    private static final String EVENT_Ads_Video_GetBackToLastStep         = "7ndkic";
    private static final String EVENT_Ads_addTube_click                   = "s3lq1g";
    private static final String EVENT_Ads_get_back_step_show_success      = "k9bmaa";
    private static final String EVENT_Ads_get_back_step_click             = "vsqxrz";
    private static final String EVENT_Tips_show_succ                      = "3ftqfz";
    private static final String EVENT_Ads_addTube_success                 = "n4vbpr";
    private static final String EVENT_reach_Rank_success                  = "fj1mwl";

    private static final String EVENT_118_Ads_direct_request              = "luaq37";
    private static final String EVENT_120_Ads_All_direct_request          = "s4pssy";
    private static final String EVENT_123_Ads_Interstitial_direct_request = "e2rei4";
    private static final String EVENT_125_Debug_Interstitial_show         = "4mdfi8";

    private static final String EVENT_122_Ads_All_direct_play_finished    = "qxq9fs";
    private static final String EVENT_146_Revive_click_succeed       			  = "m6a7lq";

    private static final String EVENT_161_pass_level_1             = "92ycn4";
    private static final String EVENT_162_pass_level_2             = "9dim5s";
    private static final String EVENT_163_pass_level_3             = "kgmjs1";
    private static final String EVENT_164_pass_level_4             = "vwskyb";
    private static final String EVENT_165_pass_level_5             = "mieab1";
    private static final String EVENT_166_pass_level_6             = "itvly1";
    private static final String EVENT_167_pass_level_7             = "hhw9r3";
    private static final String EVENT_168_pass_level_8             = "a4rcrz";
    private static final String EVENT_169_pass_level_9             = "ymumjp";
    private static final String EVENT_170_pass_level_10            = "tt2uft";
    private static final String EVENT_171_pass_level_11            = "3amlb8";
    private static final String EVENT_172_pass_level_12            = "6w1p8f";
    private static final String EVENT_173_pass_level_13            = "u7mvyw";
    private static final String EVENT_174_pass_level_14            = "jfr5yv";

    private static final String EVENT_179_unlock_newGun_Click_succeed        				  = "k7qxbm";

    private static final String EVENT_195_Ads_Interstitial_Stage_End_Home_Succeed       	      = "dn23uv";
    private static final String EVENT_196_Ads_Interstitial_Stage_End_Next_Succeed              = "9sxfxy";
    private static final String EVENT_205_Stage_pass_all                       				  = "f9y17h";

    private static final String EVENT_197_Ads_Interstitial_Stage_End_Next_Succeed           = "6ns9k3";

    private static final String EVENT_305_cash_display_finished           			          = "64d3fq";
    private static final String EVENT_306_isorganic_false_finished            			      = "w021c4";
    private static final String EVENT_307_isorganic_false_finished            			      = "3z2vfv";


    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        // Any successful load, from any of the three ad objects, restarts the back-off in
        // onAdLoadFailed at its 2-second step.
        retryAttempt = 0;
    }

    public void onAdDisplayed(final MaxAd ad)
    {
        // Showing one full-screen ad at once requests the next interstitial and rewarded ad, so a
        // loaded ad can be waiting by the time the current one closes.
        app.interstitialAd.loadAd();
        app.rewardedAd.loadAd();
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        // Both full-screen ads are reloaded on every hide, whichever format was hidden.
        interstitialAd.loadAd();
        rewardedAd.loadAd();


        Log.d(TAG, "===========onAdHidden==1======showInterAD===="+app.showInterAD);
        Log.d(TAG, "===========onAdHidden==2==getFormat============"+ad.getFormat().toString().indexOf("REWARDED"));
        Log.d(TAG, "===========onAdHidden==2==getFormat============"+ad.getFormat().getLabel());
        Log.d(TAG, "===========onAdHidden=3==VideoCompleted============="+app.VideoCompleted);
        // Formats whose name does not contain REWARDED are handled as a closed interstitial:
        // showInterAD is restored and JS is told through showInterstitialSucc on the GL thread.
        if (ad.getFormat().toString().indexOf("REWARDED") == -1) {
            app.runOnGLThread(new Runnable() {
                @Override
                public void run()
                {
                    // Restores the flag that showInterstitial cleared just before showing.
                    app.showInterAD = true;
                    Log.d(TAG, "===========onAdHidden=3==Succ=============");
                    Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showInterstitialSucc();");
                    
                }
            });
        }
        else{
            if (ad.getFormat().getLabel() == "REWARDED") {
                // Completion is reported only when onUserRewarded fired during this showing;
                // Adjust gets the all-impression and play-finished events before JS is told
                // through showMopubRewardVideoCompleted.
                if (app.VideoCompleted) {
                    // adjust
                    Adjust.trackEvent(new AdjustEvent(EVENT_119_Debug_all_ad_impression));
                    Log.d(TAG, "===========EVENT_119_Debug_all_ad_impression================");
                    Log.d(TAG, "===========EVENT_122_Ads_All_direct_play_finished================");
                    Adjust.trackEvent(new AdjustEvent(EVENT_122_Ads_All_direct_play_finished));

                    app.runOnGLThread(new Runnable() {
                        @Override
                        public void run()
                        {
                            Log.d(TAG, "=================onAdHidden====evalString============="+app.showInterAD);
                            Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showMopubRewardVideoCompleted();");
                        }
                    });
                }
            }
        }
        // Cleared after every hide, rewarded or not, so a reward cannot carry over into the next
        // showing.
        app.VideoCompleted = false;

    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Ad failed to load
        // We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        retryAttempt++;
        // Exponential back-off capped at 64 seconds: retryAttempt 1 gives 2^1 = 2 s, 3 gives 2^3 =
        // 8 s, and 6 or more stays at 2^6 = 64 s. The cap is on the exponent, so the counter can
        // keep rising without the delay growing.
        long delayMillis = TimeUnit.SECONDS.toMillis( ( long ) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // The Handler is built with no looper argument, so it posts to the looper of the thread
        // delivering this callback; the retry reloads both full-screen ads whichever ad unit
        // failed.
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                app.interstitialAd.loadAd();
                app.rewardedAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Ad failed to display. We recommend loading the next ad
        Log.d(TAG, "=================onRewardedVideoPlaybackError================"+"errorCode=" + error);
        // JS receives the ad unit id and the MAX error code as two quoted string arguments; the
        // reloads below run at once on this thread, before the posted JS call.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run()
            {
                Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.mopubRewardedVideoPlaybackError('" + ad.getAdUnitId() + "','" + error.getCode() + "');" );                        
            }
        });
        app.rewardedAd.loadAd();
        app.interstitialAd.loadAd();
    }

    /**
     * JS gets the start notice once per rewarded video; showMopubRewardVideo sets mVedioEventSent
     * back to false.
     */
    @Override
    public void onRewardedVideoStarted(final MaxAd ad)
    {
        Log.d(TAG, "=================onRewardedVideoStarted=================");
        if (!app.mVedioEventSent) {
            app.mVedioEventSent = true;
            app.runOnGLThread(new Runnable() {
                @Override
                public void run()
                {
                    Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showMopubRewardVideoStart();");
                }
            });

        }
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad)
    {
        Log.d(TAG, "===========onRewardedVideoCompleted========showInterAD===="+app.showInterAD);
    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward)
    {
        // Read in onAdHidden, which fires after the reward, to decide whether JS hears
        // showMopubRewardVideoCompleted.
        app.VideoCompleted = true;
        Log.d(TAG, "=====app.VideoCompleted=="+app.VideoCompleted);
    }

    /**
     * Posts the JS-supplied string as the raw body of a POST and hands the server's reply back to
     * JS through showJsonstrengthADJava on the GL thread. The error listener is empty, so a
     * network or HTTP failure produces no JS call at all.
     */
    public static void strengthAD(final String param)
    {
        Log.d(TAG, "=================strength====param============="+param);
        // Kept on the instance because getBody() below reads it when it is called; a second call
        // before then replaces the bytes of the first.
        app.adStrength_param = param;

        // An empty param returns without any request, so JS gets no reply in that case either.
        if(!"".equals(param)){
            // Each call builds its own Volley queue for this single request.
            RequestQueue mQueue = Volley.newRequestQueue(app);
            String url = "https://h3.gamebackend.example/fishball/strength/adv";
            Log.d(TAG, "=================url====strengthAD============="+url);

            StringRequest request = new StringRequest(
                Request.Method.POST
                ,url
                ,new Response.Listener<String>(){
                    @Override
                    public void onResponse(String response) {   
                        Log.d(TAG, "=========Response======"+response);               
                        // Stored on the instance before posting; the GL-thread runnable reads this
                        // field when it runs, so it passes whichever response was stored last at
                        // that moment.
                        app.adStrength_rspJson = response;
                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run()
                            {
                                Log.d(TAG, "=================strength====evalString============="+app.adStrength_rspJson);
                                // escape the response so it stays inside the single-quoted JS string
                                String escaped = app.adStrength_rspJson.replace("\\", "\\\\").replace("'", "\\'")
                                        .replace("\n", "\\n").replace("\r", "\\r");
                                // Example: a reply of {"a":"it's"} is passed as {"a":"it\'s"}, so
                                // the apostrophe does not end the single-quoted JS literal early;
                                // newlines become the two characters \n.
                                Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showJsonstrengthADJava('" + escaped + "');");
                                
                            }
                        });
                    }
                }
                ,new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
            ){
                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Volley calls this when it writes the request, so the bytes come from the
                    // field at that moment, encoded with the platform default charset.
                    return app.adStrength_param.getBytes();
                }
            };
            // The request starts once it joins the queue; Volley delivers the listeners above on
            // the main thread.
            mQueue.add(request);
        }
    }

    /**
     * Launches the Play in-app review flow only after onCreate's requestReviewFlow has completed
     * successfully and stored reviewInfo; before that, or after a failed request, the call does
     * nothing and JS is not told. The completion listener only logs, whatever the outcome.
     */
    public static void goAppShop(String packname, String version)
    {
        if (app.manager != null && app.reviewInfo != null) {
            Task<Void> flow = app.manager.launchReviewFlow(app, app.reviewInfo);
            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                    Log.i(TAG, "showComment: success");
                }
            });
        }
    }

    /**
     * Opens a fixed web page through whichever app handles ACTION_VIEW, in a new task; any
     * exception, such as no app able to open the link, is swallowed, so JS sees no error.
     */
    public static void goPolicy()
    {
        try {
            Uri uri = Uri.parse("https://www.puzzlestudio.example/Policy.html");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(it);

        } catch (Exception e) {
        }
    }

    /**
     * Same as goPolicy, for a different page.
     */
    public static void goTerms()
    {
        try {
            Uri uri = Uri.parse("https://www.puzzlestudio.example/Service.html");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(it);

        } catch (Exception e) {
        }
    }

    /**
     * Turns an event name sent from JS into an Adjust token and tracks it; only Adjust is called
     * here. Every test is a separate if with no else, so all entries are checked on each call, and
     * a name matching none of them is only logged.
     */
    public static void facebookLogEvent(final String event)
    {

        Log.d(TAG, "=================getfacebookLogEvent()================="+event);

        // adjust打点用
            if (event.equals("100_Resource_load_success")) {
                // Resource and guide events arrive with the same numeric prefix their constants
                // carry, for example 100_Resource_load_success.
                Adjust.trackEvent(new AdjustEvent(EVENT_100_Resource_load_success));
            }
            if (event.equals("101_Guide_adventure_01")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_101_Guide_adventure_01));
            }
            if (event.equals("102_Guide_adventure_02")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_102_Guide_adventure_02));
            }
            if (event.equals("103_Guide_adventure_03")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_103_Guide_adventure_03));
            }
            if (event.equals("104_Guide_adventure_04")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_104_Guide_adventure_04));
            }
            if (event.equals("105_Guide_adventure_05")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_105_Guide_adventure_05));
            }
            if (event.equals("Ads_25step_show")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_25step_show));
            }
            if (event.equals("Ads_25step_success")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_25step_success));
            }
            // Load milestones 149 to 158 arrive with their numeric prefixes; loadok_to_all has
            // none.
            if (event.equals("149_loadok_to_1")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_149_loadok_to_1));
            }
            if (event.equals("150_loadok_to_2")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_150_loadok_to_2));
            }
            if (event.equals("151_loadok_to_3")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_151_loadok_to_3));
            }
            if (event.equals("152_loadok_to_4")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_152_loadok_to_4));
            }
            if (event.equals("153_loadok_to_5")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_153_loadok_to_5));
            }
            if (event.equals("154_loadok_to_6")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_154_loadok_to_6));
            }
            if (event.equals("155_loadok_to_7")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_155_loadok_to_7));
            }
            if (event.equals("156_loadok_to_8")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_156_loadok_to_8));
            }
            if (event.equals("157_loadok_to_9")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_157_loadok_to_9));
            }
            if (event.equals("158_loadok_to_10")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_158_loadok_to_10));
            }
            if (event.equals("loadok_to_all")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_loadok_to_all));
            }
            // Energy and upgrade names equal the constant name after EVENT_, including the _lv1 to
            // _lv5 variants.
            if (event.equals("Ads_click_energy_button")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_click_energy_button));
            }
            if (event.equals("Ads_energy_show")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_energy_show));
            }
            if (event.equals("Ads_energy_success")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_energy_success));
            }
            // The name without a level tracks its own token, separate from the five per-level ones
            // below.
            if (event.equals("ads_click_upgrade_Icon")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_ads_click_upgrade_Icon));
            }
            if (event.equals("ads_click_upgrade_Icon_lv1")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_ads_click_upgrade_Icon_lv1));
            }
            if (event.equals("ads_click_upgrade_Icon_lv2")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_ads_click_upgrade_Icon_lv2));
            }
            if (event.equals("ads_click_upgrade_Icon_lv3")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_ads_click_upgrade_Icon_lv3));
            }
            if (event.equals("ads_click_upgrade_Icon_lv4")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_ads_click_upgrade_Icon_lv4));
            }
            if (event.equals("ads_click_upgrade_Icon_lv5")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_ads_click_upgrade_Icon_lv5));
            }
            if (event.equals("ads_upgrade_playSuccess")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_ads_upgrade_playSuccess));
            }
            if (event.equals("ads_upgrade_playSuccess_lv1")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_ads_upgrade_playSuccess_lv1));
            }
            if (event.equals("ads_upgrade_playSuccess_lv2")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_ads_upgrade_playSuccess_lv2));
            }
            if (event.equals("ads_upgrade_playSuccess_lv3")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_ads_upgrade_playSuccess_lv3));
            }
            if (event.equals("ads_upgrade_playSuccess_lv4")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_ads_upgrade_playSuccess_lv4));
            }
            if (event.equals("ads_upgrade_playSuccess_lv5")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_ads_upgrade_playSuccess_lv5));
            }
            if (event.equals("Ads_Interstitial_rePlay_Succeed")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_Interstitial_rePlay_Succeed));
            }
            if (event.equals("Ads_Interstitial_StageEnd_nextlevel_Succeed")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_Interstitial_StageEnd_nextlevel_Succeed));
            }
            if (event.equals("Ads_addTube_click")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_addTube_click));
            }
            if (event.equals("Ads_addTube_success")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_addTube_success));
            }
            if (event.equals("Ads_get_back_step_click")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_get_back_step_click));
            }
            if (event.equals("Ads_get_back_step_show_success")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_get_back_step_show_success));
            }
            if (event.equals("reach_Rank_success")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_reach_Rank_success));
            }
            if (event.equals("reach_cashout1_success")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_reach_cashout1_success));
            }
            if (event.equals("Tips_show_succ")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Tips_show_succ));
            }
            // These four JS names drop the numeric prefix their constants carry:
            // Ads_direct_request tracks the 118 token, and the next three map to 120, 122 and 123
            // in the same way.
            if (event.equals("Ads_direct_request")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_118_Ads_direct_request));
            }
            if (event.equals("Ads_All_direct_request")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_120_Ads_All_direct_request));
            }
            if (event.equals("Ads_All_direct_play_finished")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_122_Ads_All_direct_play_finished));
            }
            if (event.equals("Ads_Interstitial_direct_request")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_123_Ads_Interstitial_direct_request));
            }
            // Ads_Stage_revive_finished is the JS name for the 146 revive token.
            if (event.equals("Ads_Stage_revive_finished")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_146_Revive_click_succeed));
            }
            // Level-pass events 1 to 14 arrive with their prefix, for example 161_pass_level_1,
            // matching the constant name after EVENT_.
            if (event.equals("161_pass_level_1")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_161_pass_level_1));
            }
            if (event.equals("162_pass_level_2")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_162_pass_level_2));
            }
            if (event.equals("163_pass_level_3")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_163_pass_level_3));
            }
            if (event.equals("164_pass_level_4")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_164_pass_level_4));
            }
            if (event.equals("165_pass_level_5")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_165_pass_level_5));
            }
            if (event.equals("166_pass_level_6")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_166_pass_level_6));
            }
            if (event.equals("167_pass_level_7")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_167_pass_level_7));
            }
            if (event.equals("168_pass_level_8")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_168_pass_level_8));
            }
            if (event.equals("169_pass_level_9")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_169_pass_level_9));
            }
            if (event.equals("170_pass_level_10")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_170_pass_level_10));
            }
            if (event.equals("171_pass_level_11")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_171_pass_level_11));
            }
            if (event.equals("172_pass_level_12")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_172_pass_level_12));
            }
            if (event.equals("173_pass_level_13")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_173_pass_level_13));
            }
            if (event.equals("174_pass_level_14")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_174_pass_level_14));
            }
            if (event.equals("Ads_25step_success")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_25step_success));
            }
            if (event.equals("179_unlock_newGun_Click_succeed")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_179_unlock_newGun_Click_succeed));
            }
            if (event.equals("195_Ads_Interstitial_Stage_End_Home_Succeed")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_195_Ads_Interstitial_Stage_End_Home_Succeed));
            }
            if (event.equals("196_Ads_Interstitial_Stage_End_Next_Succeed")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_196_Ads_Interstitial_Stage_End_Next_Succeed));
            }
            if (event.equals("205_Stage_pass_all")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_205_Stage_pass_all));
            }
            if (event.equals("197_Ads_Interstitial_Stage_End_Next_Succeed")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_197_Ads_Interstitial_Stage_End_Next_Succeed));
            }
            // cash_display_finished arrives without the 305 prefix its constant has, while the 306
            // and 307 events below keep theirs.
            if (event.equals("cash_display_finished")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_305_cash_display_finished));
            }
            if (event.equals("306_isorganic_false_finished")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_306_isorganic_false_finished));
            }
            if (event.equals("307_isorganic_false_finished")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_307_isorganic_false_finished));
            }
            if (event.equals("cash_show")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_cash_show));
            }
            if (event.equals("Ads_Interstitial_interCount_Succeed")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_Interstitial_interCount_Succeed));
            }
            if (event.equals("Ads_beckground_Interstitial_succ")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_beckground_Interstitial_succ));
            }
            if (event.equals("Ads_Interstitial_gameover_Succeed")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_Interstitial_gameover_Succeed));
            }
            if (event.equals("Ads_Interstitial_restart_Succeed")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_Interstitial_restart_Succeed));
            }
            if (event.equals("video_fuhuo_succ")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_video_fuhuo_succ));
            }
            if (event.equals("Ads_bomb_finished")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_bomb_finished));
            }
            if (event.equals("Ads_Interstitial_nextlevel_Succeed")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_Interstitial_nextlevel_Succeed));
            }
            if (event.equals("Ads_Video_GetBackToLastStep")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_Video_GetBackToLastStep));
            }
            if (event.equals("Ads_Video_GetFreeKicks")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Ads_Video_GetFreeKicks));
            }
            if (event.equals("video_to_get_stage_reward_aftet77")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_video_to_get_stage_reward_aftet77));
            }
            if (event.equals("upLevelBag_show")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_upLevelBag_show));
            }
            if (event.equals("video_upLevelBag_succ")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_video_upLevelBag_succ));
            }
            if (event.equals("upLevelBag_click_video_button")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_upLevelBag_click_video_button));
            }
            if (event.equals("verifyedSeven_Succeed")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_verifyedSeven_Succeed));
            }
            if (event.equals("verifyRank_Succeed")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_verifyRank_Succeed));
            }
            if (event.equals("watchAD_Succeed")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_watchAD_Succeed));
            }
            // Turntable events use the same names as their constants.
            if (event.equals("Click_turntable_Icon")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Click_turntable_Icon));
            }
            if (event.equals("Click_turntable_Refresh")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Click_turntable_Refresh));
            }
            if (event.equals("Click_turntable_Spin")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Click_turntable_Spin));
            }
            if (event.equals("Turntable_Get_Item")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Turntable_Get_Item));
            }
            if (event.equals("Turntable_Show")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Turntable_Show));
            }
            if (event.equals("Turntable_Show")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_Turntable_Show));
            }
            if (event.equals("showLanguage")) {
                Adjust.trackEvent(new AdjustEvent(EVENT_showLanguage));
            }

        Log.d(TAG, "============facebookLogEvent=========:" + event);

    }

    /**
     * Only 205_Stage_pass_all reaches Adjust, as an event carrying the value, the app version name
     * and the stored advertising id as callback parameters; every other name is only logged.
     * logVersion is refreshed from the package manager on each call.
     */
    public static void valueLogEvent(final String event, final String value)
    {

        app.logVersion = getPackageVersion();

        Log.d(TAG, "========valueLogEvent=====eventName= "+event+"=====value="+value);

        if (event.equals("205_Stage_pass_all")) {
            AdjustEvent mAdjustEventValue = new AdjustEvent(EVENT_205_Stage_pass_all);

            mAdjustEventValue.addCallbackParameter("Value", value);
            mAdjustEventValue.addCallbackParameter("Version", app.logVersion);
            // logAdid is null until the advertising id has been fetched or read from
            // installed.txt, so calls made that early pass null here.
            mAdjustEventValue.addCallbackParameter("PlayerUid", app.logAdid);
            Adjust.trackEvent(mAdjustEventValue);
        }

        new Bundle().putString("LEVEL_NAME", value);

        String eventWrapper = "EVENT_"+event;
        Log.d(TAG, "============eventFirebase=========:" + eventWrapper+ "============value=========:"+value);
    }

    private final String ironSrcAppkey = "YOUR_IRONSOURCE_APP_KEY";
    
    /**
     * Holds the advertising id on its only line; written after each install report reply and read
     * back in onCreate.
     */
    private String installCheckFile = "installed.txt";
    /**
     * Holds the install status digit taken from isNetWork; onCreate parses it back into isNetWork.
     */
    private String checkOrangicFile = "isOran.txt";

    /**
     * Request body and last reply for strengthAD; both start empty.
     */
    String adStrength_param = "";
    String adStrength_rspJson = "";

    private String fbLogPrefix   = "V1_";
    /**
     * Advertising id, filled by AdvertisingIdTask or from installed.txt; reportInstall2,
     * valueLogEvent and the report listeners read it.
     */
    private String logAdid = null;
    /**
     * Version name, refreshed by valueLogEvent before each use.
     */
    private String logVersion = null;

    
    /**
     * Review client and the ReviewInfo its requestReviewFlow returned; goAppShop needs both to be
     * set.
     */
    private ReviewManager manager;
    private ReviewInfo reviewInfo;

    
    /**
     * Fetches the Google advertising id off the main thread and then, back on the main thread,
     * stores it and starts the install report. doInBackground returns null when Play Services is
     * missing, fails to connect, or gives no info.
     */
    private class AdvertisingIdTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            // onCreate executes the task with a String array, so this cast holds.
            return fetchAdvertisingId((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object result) {
            // Runs on the main thread after doInBackground returns, so logAdid is set before
            // reportInstall's reply writes it to installed.txt.
            onAdvertisingIdFetched((String) result);
        }

		protected void onAdvertisingIdFetched (String adId)
		{
          	AppActivity.app.logAdid = adId;
			Log.w(TAG, "=========="+"google advertId:" + adId);
			// Starts the first install report; its reply sets isNetWork and writes installed.txt
			// and isOran.txt.
			AppActivity.app.reportInstall(adId);
		}

        protected String fetchAdvertisingId (String... params)
        {
        	AdvertisingIdClient.Info adInfo = null;

			try {
            	// Blocking call, which is why it runs in doInBackground; each failure below is
            	// only printed and leaves adInfo null.
            	adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppActivity.this.getApplicationContext());
			} catch (GooglePlayServicesNotAvailableException e) {
				/* Google Play Services is not available on this device. */
				e.printStackTrace();
			} catch (GooglePlayServicesRepairableException e) {
				/* Encountered a recoverable error connecting with Google Play Services. */
				e.printStackTrace();
			} catch (IOException e) {
				/* Unrecoverable error connecting to Google Play Services (e.g.,
				 * the old version of the service doesn't support getting AdvertisingId). */
				e.printStackTrace();
			}

			try {
            	// A null adInfo throws here and is caught below, so every failure path ends in the
            	// null return.
            	return adInfo.getId();
			} catch (NullPointerException e) {
				/* getAdvertisingIdInfo() returned null -> adId cannot be
				 * determined. */
				e.printStackTrace();
			}

            return null;
        }
    }
    
    /**
     * Created only when token.txt is absent at startup.
     */
    AdvertisingIdTask mTask;
    /**
     * Guards onRewardedVideoStarted so JS hears showMopubRewardVideoStart once per showing;
     * showMopubRewardVideo resets it.
     */
    private boolean mVedioEventSent = false;
    
    private boolean mInterstitialEventSent = false;

    /**
     * Only its presence is checked in onCreate, to choose between reading installed.txt and
     * fetching the id anew; its contents are never read.
     */
    private String tokenCheckFile = "token.txt";

    /**
     * GETs the install endpoint with the advertising id. Any reply writes logAdid to installed.txt
     * and turns the body into isNetWork, then writes that to isOran.txt; logAdid was set to this
     * same id by onAdvertisingIdFetched just before the call. A failed request only logs, leaving
     * isNetWork and both files unchanged.
     */
    public void reportInstall (String adid)
    {
    	if (!"".equals(adid)) {
            RequestQueue mQueue = Volley.newRequestQueue(app);// Instantiate the RequestQueue.
            Log.d(TAG, "============"+"google install adid=========:" + adid);

            String url = "https://adjust.puzzlestudio.example/jigsawpuzzle/install?os=android&gps_adid=" + adid;
            Log.d(TAG, "==========reportInstall==url=========:"+url);

            // Request a string response from the provided URL.
            StringRequest request = new StringRequest(Request.Method.GET, url
                    , new Response.Listener<String>(){
                        @Override
                        public void onResponse(String response) {
                            // save adid
                            try {
                                // FileWriter without append mode truncates, so the file only ever
                                // holds the latest id.
                                File install_file = new File(app.getFilesDir(), installCheckFile);
                                FileWriter fw = new FileWriter(install_file);
                                fw.append(app.logAdid);
                                fw.flush();
                                fw.close();
                            } catch (final IOException e) {
                                e.printStackTrace();
                            }
                            Log.d("============Response=========", response);

                            // Example: a body of exactly "1" stores 1; "0", an empty body or any
                            // other text stores 2.
                            if (response.equals("1")) {
                            	app.isNetWork = 1;
                            } else {
                                app.isNetWork = 2;
                            }

                            try {
                                File orangic_file = new File(app.getFilesDir(), checkOrangicFile);
                                FileWriter fw = new FileWriter(orangic_file);
                                fw.append(String.valueOf(app.isNetWork));
                                fw.flush();
                                fw.close();
                            } catch (final IOException e) {
                                e.printStackTrace();
                                Log.d("Response Exception", e.toString());
                            }
                        }
                    }
                    ,new Response.ErrorListener(){
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d("Error.Response", error.toString());
                        }
                    }
                );
            // Add the request to the RequestQueue.
            mQueue.add(request);
    	}
    }

    /**
     * Repeats the install report with an extra num value from JS until the server answers "done".
     * That answer is saved as reportState in the "data" preferences, after which every later call
     * returns at once without a request. Any other reply is handled as in reportInstall: the id
     * goes to installed.txt and the body becomes isNetWork 1 or 2, stored in isOran.txt.
     */
    public static void reportInstall2(String status) {     
        SharedPreferences settings = app.getSharedPreferences("data", Context.MODE_PRIVATE);
        String state = settings.getString("reportState","");
        // Skips the request when logAdid is empty or reporting is already marked done.
        if(!"".equals(app.logAdid) && !"done".equals(state)) {
        	RequestQueue mQueue = Volley.newRequestQueue(app);// Instantiate the RequestQueue.
            Log.d(TAG, "============"+"google install adid111===reportInstall2======:" + app.logAdid);

            String url = "https://adjust.puzzlestudio.example/jigsawpuzzle/install?os=android&gps_adid=" + app.logAdid+"&num="+status;
            Log.d(TAG, "==========reportInstall==url===reportInstall2======:"+url);
	        // Request a string response from the provided URL.
	        StringRequest request = new StringRequest(Request.Method.GET, url
	                , new Response.Listener<String>(){
	                    @Override
	                    public void onResponse(String response) {

	                        // A "done" reply leaves isNetWork and both files as they were.
	                        if (response.equals("done")) {
								Log.d(TAG, "============"+"Response==reportInstall2===done===="+response);
                            	SharedPreferences settings = app.getSharedPreferences("data", Context.MODE_PRIVATE);
                            	SharedPreferences.Editor editor = settings.edit();
                                editor.putString("reportState", "done");
                                // commit writes synchronously, so the done state is on disk before
                                // the listener returns.
                                editor.commit();
                            } else {
	                            try {
	                                File install_file = new File(app.getFilesDir(), app.installCheckFile);
	                                FileWriter fw = new FileWriter(install_file);
	                                fw.append(app.logAdid);
	                                fw.flush();
	                                fw.close();
	                            } catch (final IOException e) {
	                                e.printStackTrace();
	                                Log.d(TAG, "=========Response Exception=====reportInstall2===="+e.toString());
	                            }
	                            Log.d(TAG, "============"+"Response==reportInstall2======="+response);
	                            
	                            if (response.equals("1")) {
	                            	app.isNetWork = 1;
	                            } else {
	                                app.isNetWork = 2;
	                            }
	                            Log.d(TAG, "============"+"Response==isNetWork======="+String.valueOf(app.isNetWork));

	                            try {
	                                File orangic_file = new File(app.getFilesDir(), app.checkOrangicFile);
	                                FileWriter fw = new FileWriter(orangic_file);
	                                fw.append(String.valueOf(app.isNetWork));
	                                fw.flush();
	                                fw.close();
	                            } catch (final IOException e) {
	                                e.printStackTrace();
	                                Log.d("Response Exception", e.toString());
	                            }
                            }
	                        
	                    }
	                }
	                ,new Response.ErrorListener(){
	                    @Override
	                    public void onErrorResponse(VolleyError error) {
	                        Log.d("Error.Response", error.toString());
	                    }
	                }
	            );
	        // Add the request to the RequestQueue.
	        mQueue.add(request);
    	}
    }

    /**
     * 0 until a report reply or isOran.txt supplies a value; then 1 when the server answered "1"
     * and 2 for any other reply.
     */
    public static int getIsNetwork()
    {
        return app.isNetWork;
    }

    private boolean isOrangic = true;
    /**
     * Install status shared by both report methods, onCreate and getIsNetwork; see getIsNetwork
     * for its values.
     */
    private int isNetWork = 0;

    ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        Log.d(TAG, "========onCreate1=======");
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // On Android P and later the window never extends into a display cutout, so the game
        // surface stays clear of notch areas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }
        getWindow().setAttributes(layoutParams);

        // A duplicate, non-root instance takes app only when there is none yet, so the static calls
        // keep reaching the instance that set up the ads.
        if (app == null || isTaskRoot()) app = this;
        // Static, but set again by every instance that reaches this line.
        myVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Review info is requested up front because goAppShop needs it to launch the flow; the
        // request completes asynchronously and leaves reviewInfo null on failure.
        manager = ReviewManagerFactory.create(app);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    reviewInfo = task.getResult();
                    Log.i(TAG, "initHwSDK gp: " + Thread.currentThread().getId());
                } else {
                    // There was some problem, continue regardless of the result.
                    Log.i(TAG, "initHwSDK gp error: ");
                }
            }
        });



        // Above N (API 24) the first entry of the configuration's locale list is used; on N and
        // below, the single configuration locale.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N){
            locale = getResources().getConfiguration().getLocales().get(0);
        }else{
            locale = getResources().getConfiguration().locale;
        }

        // A duplicate instance started over an existing task stops here, before any file reading
        // or SDK setup: a launcher MAIN intent finishes it, and any other intent leaves it running
        // without that setup.
        if (!isTaskRoot()) {
            final String intentAction = getIntent().getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
            return;
        }

        // getFileStreamPath and getFilesDir name the same directory, so the token check and the
        // reads below look in one place.
        File file = app.getFileStreamPath(tokenCheckFile);
             if(file != null&&file.exists()){
            try {
                File install_file = new File(app.getFilesDir(), installCheckFile);
                FileReader fr = new FileReader(install_file);
                BufferedReader br = new BufferedReader(fr);
                // Only the first line is read; a missing installed.txt is caught and leaves
                // logAdid null.
                String str = br.readLine();
                if (str != null) {
                    app.logAdid = str;
                    Log.d(TAG, "=========get adid========"+app.logAdid);
                }
                fr.close();
                br.close();
            } catch (FileNotFoundException f) {
                f.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            Log.d(TAG, "=========no tokenCheckFile========");
            mTask = new AdvertisingIdTask();
            mTask.execute(new String[0]);
        }

        // Restores isNetWork from the last stored reply, so getIsNetwork can answer before any new
        // report completes.
        File fileorangic = app.getFileStreamPath(checkOrangicFile);
        if (fileorangic.exists()) {
            try {
                FileReader frorangic = new FileReader(fileorangic);
                BufferedReader br = new BufferedReader(frorangic);
                String str1 = br.readLine();
                if (str1 != null) {
                    app.isNetWork = Integer.parseInt(str1);
                }
                frorangic.close();
                br.close();
            } catch (FileNotFoundException f) {
                f.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // SDKWrapper is initialised before MAX, and the lifecycle methods below forward to it.
        SDKWrapper.getInstance().init(this);
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // Runs once MAX finishes initialising; the three ad objects are built here and
                // each starts its first load.
                Log.d(TAG, "============11111=========2");
                // AppLovin SDK is initialized, start loading ads
                app.createInterstitialAd();
                app.createRewardedAd();
                app.createAdViewAd(MaxAdFormat.BANNER);
                // The ad calls from JS check this flag, which becomes true only after all three ad
                // objects exist.
                app.appLovinOK = true;
                Log.d(TAG, "============app.appLovinOK=========:" + app.appLovinOK);
            }
        } );

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to JS through outGamePage instead of super.onKeyDown; every other key
        // takes the default path.
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.outGamePage();" );
                    }
                });
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static exit path: starts the home screen in a new task, then finishes the activity held in
     * app.
     */
    public static void onBackPressedAgain()
    {
        Log.i(TAG, "==========onBackPressedAgain " + app.getClass().getSimpleName());
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(home);
        app.finish();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView()
    {
        // The surface uses an EGL config of 5-6-5 colour bits, no alpha, 16-bit depth and an 8-bit
        // stencil, and is then handed to SDKWrapper.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

        // request a stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    /**
     * Becomes true in the MAX init callback; showBanner, closeBanner, interAdReady and
     * checkMopubRewardVideo test it before touching an ad object, each of which is null until
     * then.
     */
    Boolean appLovinOK = false;
    /**
     * Cleared when an interstitial or rewarded video is shown, and set again by onResume,
     * onRestart and a hidden interstitial; onRestart reads it to decide whether to report
     * adsTimeTrue.
     */
    Boolean showInterAD = true;

    @Override
    protected void onResume()
    {
        super.onResume();
        SDKWrapper.getInstance().onResume();
        // onResume runs after onRestart, so this reset comes after onRestart has already read the
        // flag.
        app.showInterAD = true;


    }

    public static void vibrate(int s)
    {
        Log.d(TAG, "===========vibrate============"+s);
        // The int argument is passed to Vibrator.vibrate as a duration in milliseconds.
        app.myVibrator.vibrate(s);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Only the task-root instance shuts SDKWrapper down; a duplicate that onCreate stopped
        // early never initialised it and must not tear down the one the root instance uses.
        if(!this.isTaskRoot()){
            return;
        }

        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(final Intent intent)
    {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
        Log.d(TAG, "===========back to game====onRestart=======showInterAD====="+app.showInterAD);
        // JS gets adsTimeTrue only when showInterAD is still true at this point; showing an
        // interstitial or rewarded video clears it, and it is set true again below for the next
        // return.
        if (app.showInterAD) {
            app.runOnGLThread(new Runnable() {

                @Override
                public void run()
                {
                    Log.d(TAG, "=================adsTimeTrue()=====onRestart==========2==");
                    Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.adsTimeTrue();");
                }
            });

        }
        app.showInterAD = true;
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        com.universal.notification.a_2.a().b();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed()
    {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig)
    {
        // The wrapper sees configuration changes before the activity's own handling; locale is not
        // updated here.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState)
    {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState)
    {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart()
    {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    /**
     * Shows a loaded interstitial on the UI thread and tracks the interstitial-show and
     * all-impression Adjust events. When none is ready, including before MAX has initialised, JS
     * is told through showInterstitialFailed on the GL thread instead.
     */
    public static void showInterstitial()
    {
        Log.d(TAG, "========enter====showInterstitial========isReady==== " + interAdReady());

        if (interAdReady()) {
            // Cleared on the calling thread before the show is posted; onAdHidden sets it back
            // once the interstitial closes.
            app.showInterAD = false;
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() 
                {
                    app.interstitialAd.showAd();
                    
                    Log.d(TAG, "============showInterstitial============ ");
                    Adjust.trackEvent(new AdjustEvent(EVENT_125_Debug_Interstitial_show));
                    Adjust.trackEvent(new AdjustEvent(EVENT_119_Debug_all_ad_impression));
                    Log.d(TAG, "====EVENT_119_Debug_all_ad_impression===");
                    Log.d(TAG, "====EVENT_125_Debug_Interstitial_show===");
                }

            });
        } else {
        	
            app.runOnGLThread(new Runnable() {
                @Override
                public void run()
                {
                    Log.d(TAG, "===========noReady()================");
                    Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showInterstitialFailed();");
                }
            });
        }
    }

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdCollapsed(final MaxAd ad) {}

    @Override
    public void onAdExpanded(final MaxAd ad) {}

    /**
     * Does nothing before appLovinOK; afterwards makes the bottom banner visible and starts its
     * auto-refresh on the UI thread, where the view was added.
     */
    public static void showBanner()
    {
        Log.d(TAG, "========enter====showBanner============ ");

        if(app.appLovinOK){
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() 
                {
                    app.adView.setVisibility( View.VISIBLE );
                    app.adView.startAutoRefresh();
                    Log.d(TAG, "========adView====showBanner============ ");
                }
            });
        }
    }

    /**
     * Like showBanner, does nothing before the MAX SDK has initialised. Only hides the view; the
     * auto-refresh started by showBanner keeps running.
     */
    public static void closeBanner()
    {
        Log.d(TAG, "========enter====showBanner============ ");

        if(!app.appLovinOK){
            return;
        }

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() 
            {
                app.adView.setVisibility( View.INVISIBLE );
                Log.d(TAG, "========adView====INVISIBLE============ ");
            }
        });
    }

    /**
     * Reports whether any network with a usable transport exists, not whether it reaches the
     * internet. Without ACCESS_NETWORK_STATE granted, or without a ConnectivityManager, the answer
     * is false.
     */
    public boolean isNetAvailable(final Context context) {
        //PackageManager.PERMISSION_GRANTED指示了指定应用程序具有"android.permission.ACCESS_NETWORK_STATE"权限
        if (PackageManager.PERMISSION_GRANTED != context.getPackageManager().checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName())) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(manager == null){
            return false;
        }

        // Any exception makes the whole check false. A network with no capabilities is skipped.
        try {
            // From Lollipop, the first network with Wi-Fi, cellular, VPN or Ethernet transport
            // returns true; for example, a Wi-Fi network without internet access still passes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Network[] networks = manager.getAllNetworks();
                for (final Network network : networks) {
                    NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(network);
                    if(networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) return true;
                }
            }else {
                // Before Lollipop, any NetworkInfo reporting connected is enough.
                NetworkInfo[] networkInfos = manager.getAllNetworkInfo();
                if (networkInfos != null) {
                    for (int i = 0;i<networkInfos.length;i++) {
                        if ((networkInfos[i] != null) && networkInfos[i].isConnected()) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * JS asks for a rewarded video here. No network gives mopubNoNetwork, an ad that is not ready
     * (or MAX not yet initialised) gives mopubNoVideo, and otherwise the ad is shown and the later
     * callbacks report start, completion or display failure.
     */
    public static void showMopubRewardVideo()
    {
        boolean isAvailable = app.isNetAvailable(app.getApplicationContext());
        Log.d(TAG, "=========Reward===isNetAvailable============ "+isAvailable);

        if(!isAvailable){
            app.runOnGLThread(new Runnable() {
                @Override
                public void run()
                {
                    Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.mopubNoNetwork();" );
                    Log.d(TAG, "=================noNetWork=====evalString============");
                }
            });
            return;
        }

        Log.d(TAG, "=======Reward=====rewardedAd============ " + checkMopubRewardVideo());
        if (checkMopubRewardVideo()) {
            // Both flags are reset before showAd: showInterAD so onRestart skips adsTimeTrue while
            // it stays false, and mVedioEventSent so onRewardedVideoStarted sends its start notice
            // for this showing.
            app.showInterAD = false;
            app.mVedioEventSent = false;
            // showAd is called on the caller's thread, unlike showInterstitial, which posts to the
            // UI thread.
            app.rewardedAd.showAd();
        } else {
            Log.d(TAG, "============hasRewardedVideo====false======== ");
            app.runOnGLThread(new Runnable() {
                @Override
                public void run()
                {
                    Log.d(TAG, "============hasRewardedVideo====false=====evalString=== ");
                    Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.mopubNoVideo();" );
                }
            });
        }
    }

    /**
     * Language code of the locale captured in onCreate, for example "en".
     */
    public static String getLanguage()
    {
        return app.locale.getLanguage();
    }

    /**
     * Returns the installed versionName, or an empty string if the package lookup fails.
     */
    public static String getPackageVersion(){
        String version = "";
        try {
            version = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns the country at once and also pushes it to JS through showLanguage on the GL thread;
     * an empty string means the locale has no country.
     */
    public static String getCountry()
    {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run()
            {
                Log.d(TAG, "=================getCountry()================="+app.locale.getCountry());
                Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showLanguage('" + app.locale.getCountry() + "');");
            }
        });
        return app.locale.getCountry();
    }

    /**
     * Instance form of getCountry, without the push to JS.
     */
    public String getCountryNew()
    {
        Log.d(TAG, "============getCountryNew============ " + locale.getCountry());
        return locale.getCountry();
    }

    /**
     * Called from the MAX init callback; this activity receives the ad's events, and the first
     * load starts at once.
     */
    void createInterstitialAd()
    {

        app.interstitialAd = new MaxInterstitialAd( "YOUR_INTERSTITIAL_AD_UNIT_ID", app );
        app.interstitialAd.setListener( app );
        // Load the first ad
        app.interstitialAd.loadAd();
    }

    void createRewardedAd()
    {
        // getInstance returns MAX's rewarded object for this ad unit; its events also come to this
        // activity.
        app.rewardedAd = MaxRewardedAd.getInstance( "YOUR_REWARDED_AD_UNIT_ID", app );
        app.rewardedAd.setListener( app );
        // Load the first rewarded ad
         app.rewardedAd.loadAd();
    }

    /**
     * Builds the banner hidden, the full width of the screen and banner_height tall, at the bottom
     * of the content view and added after the game surface so it sits over it; showBanner and
     * closeBanner only toggle its visibility.
     */
    void createAdViewAd(final MaxAdFormat adFormat)
    {
        app.adView = new MaxAdView( "YOUR_BANNER_AD_UNIT_ID", app );
        app.adView.setListener( app );
        app.adView.setVisibility(View.INVISIBLE);

        // Stretch to the width of the screen for banners to be fully functional
        final int bannerHeight = getResources().getDimensionPixelSize(R.dimen.banner_height);

        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight, Gravity.BOTTOM );

        adView.setLayoutParams(layout);

        // Add MAX ad to the root layout
        final ViewGroup rootView = findViewById( android.R.id.content );
        rootView.addView( app.adView );
        // Load the first ad
        app.adView.loadAd();

    }

    /**
     * Flag indicating whether the ad is ready.
     *
     * @return {@code true} if the ad is ready to be shown, {@code false} otherwise.
     */
    public static boolean interAdReady()
    {
        // appLovinOK is tested first, so interstitialAd, which is null before MAX initialises, is
        // never dereferenced that early.
        return app.appLovinOK && app.interstitialAd.isReady();
    }

    /**
     * Same as rewardedAd.isReady(), and false before the MAX SDK has initialised; it does not
     * check the network the way showMopubRewardVideo does.
     */
    public static boolean checkMopubRewardVideo()
    {
        return app.appLovinOK && app.rewardedAd.isReady();
    }
        
}
