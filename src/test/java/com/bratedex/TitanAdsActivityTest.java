/*
 * Drives TitanAdsActivity as GameExample does, a command through OnUserCmd and then an idle main
 * looper, and checks only the log and the view tree. Answers appear as "OnMessage code value"
 * lines under TitanActivity, and requests and load results as lines under the stubs' tag Ads. The
 * network is switched on the shadow ConnectivityManager, which a stubbed load reads when its
 * posted answer runs, so turning it off before a command's idle fails that command's loads.
 */
package com.bratedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TitanAdsActivityTest {

    /**
     * Unit ids matched against the stub's "request <id> <extras>" lines; each test checks one ad
     * kind's requests by its id.
     */
    private static final String BANNER = "ca-app-pub-3940256099942544/9214589741";
    private static final String FULLAD = "ca-app-pub-3940256099942544/1033173712";
    private static final String REWARDED = "ca-app-pub-3940256099942544/5224354917";
    private static final String OPENAD = "ca-app-pub-3940256099942544/9257395921";

    private ActivityController<? extends TitanAdsActivity> mController;

    /** A subclass that sets its own content rating, as subclasses may. */
    public static class RatedActivity extends TitanAdsActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // After super.onCreate, so only requests made from here on can carry G.
            SetContentRating("G");
        }
    }

    private TitanAdsActivity launch() {
        mController = Robolectric.buildActivity(TitanAdsActivity.class).setup();
        return mController.get();
    }

    /**
     * Idling runs every answer now due, including loads that earlier answers started, so each
     * assertion sees the command's full outcome.
     */
    private void send(String cmd, String param) {
        mController.get().OnUserCmd(cmd, param);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches the whole message or the text plus a space, so "OnMessage 3 0" counts "OnMessage 3 0
     * x" but not "OnMessage 3 01".
     */
    private static int count(String tag, String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            n += item.msg.equals(text) || item.msg.startsWith(text + " ") ? 1 : 0;
        }
        return n;
    }

    private static int answers(String answer) {
        return count("TitanActivity", "OnMessage " + answer);
    }

    private static void setNetwork(boolean connected) {
        ConnectivityManager manager =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    private static List<AdView> banners(View view) {
        List<AdView> found = new ArrayList<>();
        if (view instanceof AdView) {
            found.add((AdView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
                found.addAll(banners(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    private AdView banner() {
        List<AdView> found = banners(mController.get().getWindow().getDecorView());
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void startsMyApplicationWithTheAdaptiveBannerHeight() {
        assertTrue(launch().getApplication() instanceof MyApplication);
        // 15% of the default 470 dp screen.
        assertEquals(70, Cocos2dxHelper.sAdBannerHeight);
    }

    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void capsTheBannerAtItsShareOfTheScreenHeight() {
        // The stub would raise 36 to its 50 dp floor, so expecting 36 checks that the activity
        // applies the 15% cap itself.
        launch();
        // The adaptive size is at least 50 dp; 15% of 240 dp is 36.
        assertEquals(36, Cocos2dxHelper.sAdBannerHeight);
    }

    @Test
    public void prepareAdsSetsUpEachNamedAdOnce() {
        launch();
        send("prepare_ads", "other");
        assertEquals(0, banners(mController.get().getWindow().getDecorView()).size());
        assertEquals(0, count("Ads", "request " + FULLAD));

        send("prepare_ads", "banner,fullad,rewarded");
        // Sent twice, yet each ad must be set up once: one banner view, one request per
        // full-screen kind and one 9 0 answer.
        send("prepare_ads", "banner,fullad,rewarded");
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertEquals(0, count("Ads", "request " + BANNER));
        assertEquals(1, count("Ads", "request " + FULLAD));
        assertEquals(1, count("Ads", "request " + REWARDED));
        // 9 0 is what qry_adstatus answers for a held rewarded ad, so it comes when the rewarded
        // load succeeds.
        assertEquals(1, answers("9 0"));
    }

    @Test
    public void showBannerSendsItsRequestOnce() {
        launch();
        send("show_ad", "banner");
        send("hide_ad", "banner");
        // Showing again after a hide must reuse the first request, which carries the AdMobAdapter
        // extras with the default rating PG.
        send("show_ad", "banner");
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertEquals(1, count("Ads", "request " + BANNER
                + " AdMobAdapter Bundle[{max_ad_content_rating=PG}]"));
    }

    @Test
    public void pauseHidesTheBannerUntilItEnds() {
        launch();
        send("show_ad", "banner");
        send("show_ad", "pause");
        // A pause hides the banner without dropping the game's wish to see it; ending the pause
        // brings it back.
        assertEquals(View.INVISIBLE, banner().getVisibility());
        send("hide_ad", "pause");
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void hiddenBannerStaysHiddenAfterPause() {
        launch();
        send("show_ad", "banner");
        send("hide_ad", "banner");
        assertEquals(View.INVISIBLE, banner().getVisibility());
        send("show_ad", "pause");
        send("hide_ad", "pause");
        assertEquals(View.INVISIBLE, banner().getVisibility());
    }

    @Test
    @Config(instrumentedPackages = "com.bratedex") // so that the activity reads Robolectric's clock
    public void showFullAdKeepsTheGapBetweenShows() {
        launch();
        // A clock well past zero, as a device's is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1000));
        // The first call starts the load, so nothing is held yet.
        send("show_fullad", "");
        assertEquals(1, answers("3 1"));

        send("show_fullad", "");
        // 3 0 is a show, logged as the analytics event "ad am" with a running count.
        assertEquals(1, answers("3 0"));
        assertEquals(1, count("TitanActivity", "AnalyticsEvent ad am 1"));
        // One request from the first call and one after the show, which is the ad that the last
        // call shows.
        assertEquals(2, count("Ads", "request " + FULLAD));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        send("show_fullad", "");
        // Exactly 120 s after the last show gives 3 2, and 122 s gives a show, so the gap is above
        // 120 s and at most 122 s. The refused call does not restart the wait.
        assertEquals(1, answers("3 2"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        send("show_fullad", "");
        assertEquals(2, answers("3 0"));
        assertEquals(1, count("TitanActivity", "AnalyticsEvent ad am 2"));
    }

    @Test
    public void failedFullAdLoadIsStartedAgainByTheNextCall() {
        launch();
        setNetwork(false);
        // The load fails during this send's idle, while the network is still off.
        send("prepare_ads", "fullad");
        setNetwork(true);
        send("show_fullad", "");
        // Back online, the first call still finds nothing, answers 3 1 and starts the load that
        // the second call shows.
        assertEquals(1, answers("3 1"));
        send("show_fullad", "");
        assertEquals(1, answers("3 0"));
    }

    @Test
    public void rewardedAdGivesTheRewardAndLoadsTheNext() {
        launch();
        send("prepare_ads", "rewarded");
        send("show_ad", "rewarded");
        // 8 0 is the reward; the second 9 0 comes from the load started after the show.
        assertEquals(1, answers("8 0"));
        assertEquals(2, answers("9 0"));
    }

    @Test
    public void failedRewardedLoadIsRetriedThreeTimes() {
        launch();
        setNetwork(false);
        send("prepare_ads", "rewarded");
        // One request and three retries, all failing within one idle, so any delay between retries
        // would lower this count.
        assertEquals(4, count("Ads", "request " + REWARDED));
        send("qry_adstatus", "rewarded");
        assertEquals(1, answers("9 1"));
    }

    @Test
    public void qryAdStatusTellsWhetherARewardedAdIsHeld() {
        launch();
        send("qry_adstatus", "rewarded");
        assertEquals(1, answers("9 1"));
        send("prepare_ads", "rewarded");
        send("qry_adstatus", "rewarded");
        assertEquals(2, answers("9 0"));
    }

    @Test
    public void muteAdsMutesOnlyForTrue() {
        launch();
        send("prepare_ads", "rewarded");
        // The second show works because each rewarded show is followed by a fresh load.
        send("mute_ads", "true");
        send("show_ad", "rewarded");
        send("mute_ads", "false");
        send("show_ad", "rewarded");
        String shown = "com.google.android.gms.ads.rewarded.RewardedAd shown on "
                + "com.bratedex.TitanAdsActivity, ";
        assertEquals(1, count("Ads", shown + "muted"));
        assertEquals(1, count("Ads", shown + "with sound"));
    }

    @Test
    public void showOpenAdShowsTheLoadedAdElseLoadsOne() {
        // Off through launch, so the load that MyApplication started on creation fails;
        // show_openad then finds no ad and makes request 2, which succeeds.
        setNetwork(false);
        launch();
        setNetwork(true);
        send("show_openad", "");
        assertEquals(2, count("Ads", "request " + OPENAD));

        // While one is showing, a second call does nothing.
        mController.get().OnUserCmd("show_openad", "");
        send("show_openad", "");
        send("show_openad", "");
        assertEquals(2, count("MyApplication", "App open ad was shown."));
        // Each finished show starts one load, giving requests 3 and 4.
        assertEquals(4, count("Ads", "request " + OPENAD));
    }

    @Test
    public void unknownCommandReachesTheBaseActivity() {
        launch();
        send("rate_app", "now");
        assertEquals(1, count("TitanActivity", "unknown command rate_app now"));
    }

    @Test
    public void laterRequestsCarryTheSetContentRating() {
        mController = Robolectric.buildActivity(RatedActivity.class).setup();
        send("prepare_ads", "fullad");
        assertEquals(1, count("Ads", "request " + FULLAD
                + " AdMobAdapter Bundle[{max_ad_content_rating=G}]"));
    }

    @Test
    public void destroyStopsThePendingBannerLoad() {
        launch();
        // Not idled, so the banner's load answer is still queued when the activity is destroyed.
        mController.get().OnUserCmd("show_ad", "banner");
        mController.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("Ads", "request " + BANNER));
        // A load answer would log "<id> loaded" or "<id> failed: ...", which this count matches;
        // the request line starts with "request" and does not match.
        assertEquals(0, count("Ads", BANNER));
    }

    @Test
    public void getStringIdMapsItsNamesOnly() {
        Context context = RuntimeEnvironment.getApplication();
        for (String name : new String[] {"ga_trackingId", "review_prompt", "review", "app_name",
                "never", "later", "exitprompt", "ok", "cancel", "rate", "adappid", "ad", "admr",
                "fullad", "rewardedad", "openad", "pkey"}) {
            assertEquals(name, context.getResources().getIdentifier(name, "string",
                    context.getPackageName()), TitanIdMap.GetStringId(name));
        }
        // "ad" is listed but "Ad" gives 0, so the lookup is case-sensitive and unlisted names give
        // 0.
        assertEquals(0, TitanIdMap.GetStringId("Ad"));
    }
}
