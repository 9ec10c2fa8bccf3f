/*
 * Bridges game commands to the Google Mobile Ads SDK for one activity: a bottom banner, an
 * interstitial, rewarded ads and an app-open ad held by the application object. OnUserCmd routes
 * string commands to InitAds, ShowAd, HideAd, ShowFullAd, ShowOpenAd, QryAdStatus and MuteAds, and
 * passes any other command to the parent class. Load and show callbacks report back through
 * OnMessage with a code and a status: 3 for interstitials, 8 for an earned reward and 9 for
 * rewarded readiness. The same callbacks reload ads after they are dismissed. onCreate must size
 * the banner before InitAdbar runs, since the banner view takes its size from mAdBannerSize.
 */
package com.bratedex;

import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * The activity itself is the reward listener for rewarded interstitials, so onUserEarnedReward
 * below sends the same code 8 message as the rewarded ad's own listener.
 */
public class TitanAdsActivity extends TitanActivity implements OnUserEarnedRewardListener{

    private static final String TAG = "Jigsaw Puzzles";
    private AdView mAdView = null;
    private AdView mPauseAdView = null;
    private RewardedAd mRewardedAd = null;
    private RewardedInterstitialAd mRewardedInterstitialAd = null;
    /**
     * Counts consecutive rewarded load retries; it is reset to 0 only when a rewarded ad loads.
     */
    private int mRewardedTryTimes = 0;
    /**
     * Set once the banner's first loadAd call is made, so later banner requests only change
     * visibility.
     */
    private boolean mHasLoadAd = false;
    private InterstitialAd mInterstitialAd = null;
    /**
     * Records whether the game wants the banner shown, so hiding the pause placement can restore
     * it.
     */
    private boolean mAdViewShouldVisible = false;
    /**
     * True from the moment an interstitial load starts until a load fails, and it stays true while
     * an ad is loaded; this stops InitAds, ShowAd and ShowFullAd from starting duplicate loads.
     */
    private boolean mHasLoadFullAd = false;
    /**
     * Seconds since the epoch of the last interstitial shown; 0 means none has been shown yet.
     */
    private long mLastShowFullADTime = 0;
    private int mShowFullADTimes = 0;
    private int mPauseAdH = 600;
    private int mPausePosition = 80;
    /**
     * Sent as the max_ad_content_rating network extra on each request, so SetContentRating affects
     * only requests built afterwards.
     */
    private String mContentRating = "PG";
    private AdSize mAdBannerSize;
    /**
     * Fraction of the screen height the banner may take; 0.15 caps it at 15 percent in getAdSize.
     */
    protected double mMaxBannerHeightPercent = 0.15;

    /**
     * Overlays a full-screen LinearLayout on the existing content and places the banner at its
     * bottom centre. It reads mAdBannerSize, which onCreate sets, so it must run only after
     * onCreate. It loads no ad; ShowAd does that.
     */
    private void InitAdbar()
    {
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(params);


        LinearLayout.LayoutParams adParams2 =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        mAdView = new AdView(this);
        mAdView.setAdSize(mAdBannerSize);
        mAdView.setAdUnitId(getString(TitanIdMap.GetStringId("ad")));
        layout.addView(mAdView,adParams2);
        layout.setGravity(Gravity.BOTTOM);

        // addContentView adds the layout on top of the content the parent activity has already set
        // instead of replacing it.
        addContentView(layout, params);
    }

    private void ShowPauseADBar()
    {
    }

    /**
     * Starts an asynchronous interstitial load whose result lands in mInterstitialAd from the
     * callback, so a ShowFullAd call made before then finds it null. Callers that must avoid
     * overlapping loads check mHasLoadFullAd first, while the dismissal and show-failure callbacks
     * call it directly.
     */
    private void LoadFullAd()
    {
        try
        {
            InterstitialAd.load(this,getString(TitanIdMap.GetStringId("fullad")), createAdRequest(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i(TAG,loadAdError.getMessage());
                    // ShowFullAd replies with code 1 until a later load succeeds. Clearing the
                    // flag lets the next InitAds, ShowAd or ShowFullAd start that load.
                    mInterstitialAd = null;
                    mHasLoadFullAd = false;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // mHasLoadFullAd is left true here, so no caller starts another load while
                    // this ad waits to be shown.
                    mInterstitialAd = interstitialAd;
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            LoadFullAd();
                            // The reload is requested before the dismissal is reported, so a new
                            // interstitial is already on its way when the game hears code 3,
                            // status 0.
                            OnMessage(3, 0, "");
                            Log.d(TAG, "The interstitial ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitialAd = null;
                            LoadFullAd();
                            OnMessage(3, 1, "");
                            Log.d(TAG, "The interstitial ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.

                            mInterstitialAd = null;
                            Log.d(TAG, "The interstitial ad was shown.");
                        }
                    });

                    Log.i(TAG, "onAdLoaded interstitial ad");
                }
            });
        }catch (Exception e){
            // Any exception thrown while starting the load is reported as a crash analytics event
            // instead of reaching the command handler.
            AnalyticsEvent("crash","loadfullad",e.toString());
        }

    }

    /**
     * Makes sure an interstitial load has been started, then shows the held ad only if the time
     * gap allows it.
     */
    private void ShowFullAd()
    {
        if (!mHasLoadFullAd)
        {
            mHasLoadFullAd = true;
            LoadFullAd();
        }

        // Full screen ads are shown at most once every 120 seconds.
        long curTime = System.currentTimeMillis() / 1000;
        // Example: if the last show was at 1000, a call at 1100 or 1120 gets status 2, since 1000
        // + 120 is not less than either; a call at 1121 may show again. A stored time later than
        // now, as after the clock moves back, allows a show instead of blocking until the clock
        // catches up.
        if (mLastShowFullADTime == 0 || mLastShowFullADTime > curTime
                || mLastShowFullADTime + 120 < curTime)
        {
            if (mInterstitialAd!=null) {
                mInterstitialAd.show(this);
                // The timestamp and count are updated as soon as show is called, before the SDK
                // reports whether the ad actually appeared.
                mLastShowFullADTime = curTime;
                ++mShowFullADTimes;
                AnalyticsEvent("ad", "am", Integer.toString(mShowFullADTimes));
            } else {
                // Code 3 replies: 0 means an interstitial was dismissed, 1 means none is loaded
                // (or the held one failed to show), and 2 means the call fell inside the 120
                // second gap.
                OnMessage(3, 1,"");
            }

        }
        else
            OnMessage(3, 2,"");
    }

    /**
     * Builds a request carrying the current content rating as an AdMob network extra; ShowAd
     * builds the same request inline for the banner.
     */
    private AdRequest createAdRequest() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", mContentRating);
        AdRequest.Builder builder =
                new AdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return builder.build();
    }

    /**
     * Computes the banner size from the current display. The width in dp comes from the screen
     * width, and the height comes from the SDK's anchored adaptive size, capped at
     * mMaxBannerHeightPercent of the screen height.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Example: a 1080 by 1920 pixel screen at density 3 gives maxHeightDp = 1920 * 0.15 / 3 =
        // 96 and adWidth = 1080 / 3 = 360.
        int maxHeightDp = (int)(outMetrics.heightPixels * mMaxBannerHeightPercent / density);

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        Log.i(TAG,"getAdSize screen height="+Integer.toString((int) (outMetrics.heightPixels / density))+", AdaptiveBannerAdSize = "+adSize.toString());
        // Only the height is clamped and the SDK's width is kept, so a 360 dp wide ad taller than
        // 96 dp becomes 360 by 96.
        if (adSize.getHeight() > maxHeightDp)
            adSize = new AdSize(adSize.getWidth(), maxHeightDp);
        Log.i(TAG,"getAdSize adsize: "+ adSize.toString());
        return adSize;
    }

    /**
     * Prepares one ad type named by message without showing it; names other than banner, fullad
     * and rewarded are ignored.
     */
    protected void InitAds(String message)
    {
        if (message.equals("banner"))
        {
            if (mAdView == null) {
                InitAdbar();
            }
        }
        else if (message.equals("fullad"))
        {
            if (!mHasLoadFullAd)
            {
                mHasLoadFullAd = true;
                LoadFullAd();
            }
        }
        else if (message.equals("rewarded"))
        {
            // Checks only whether a rewarded ad is held, not whether a load is in progress, so a
            // second call before the first load finishes starts another load.
            if (mRewardedAd == null)
            {
                loadRewardedAd();
            }
        }
    }

    /**
     * Any value other than the exact string "true" unmutes; a null cmd throws inside the try and
     * is reported as a crash event.
     */
    protected void MuteAds(String cmd)
    {
        try
        {
            if (cmd.equals("true"))
            {
                MobileAds.setAppMuted(true);
            }
            else
            {
                MobileAds.setAppMuted(false);
            }
        }
        catch (Exception e)
        {
            AnalyticsEvent("crash","mute_ads",e.toString());
        }
    }

    /**
     * Answers a rewarded query with code 9: status 0 if an ad is held, 1 if not. It returns true
     * when cmd was handled or threw, and false for any other type; OnUserCmd ignores the result.
     */
    protected boolean QryAdStatus(String cmd)
    {
        try
        {
            if (cmd.equals("rewarded"))
            {
                if (mRewardedAd != null)
                {
                    OnMessage(9, 0, "");
                }
                else
                {
                    OnMessage(9, 1, "");
                }
                return true;
            }
            return false;
        }catch (Exception e){
            AnalyticsEvent("crash","qry_adstatus",e.toString());
            return true;
        }

    }

    /**
     * Dispatches commands from the game. Depending on cmd, param carries a placement, a list of ad
     * types or a mute flag, and unrecognised commands fall through to the parent.
     */
    @Override
    public void OnUserCmd(String cmd, String param) {
        if (cmd.equals("hide_ad")) {
            HideAd(param);
        } else if (cmd.equals("show_ad")) {
            ShowAd(param);
        }
        else if (cmd.equals("show_fullad"))
        {
            ShowFullAd();
        }
        else if (cmd.equals("show_openad"))
        {
            ShowOpenAd();
        }
        else if (cmd.equals("prepare_ads"))
        {
            // prepare_ads takes several ad types at once, split by GetParams, and passes each to
            // InitAds in order.
            String[] ads = GetParams(param);
            for (int i = 0; i < ads.length; ++i)
            {
                InitAds(ads[i]);
            }
        }
        else if (cmd.equals("qry_adstatus"))
        {
            QryAdStatus(param);
        }
        else if (cmd.equals("mute_ads"))
        {
            MuteAds(param);
        }
        else
            super.OnUserCmd(cmd, param);
    }

    /**
     * Loads a rewarded ad and, on success, stores it and reports code 9, status 0.
     */
    private void loadRewardedAd() {
        RewardedAd.load(this, getString(TitanIdMap.GetStringId("rewardedad")),
                createAdRequest(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.getMessage());
                        mRewardedAd = null;
                        // Retry loading up to three times.
                        if (mRewardedTryTimes < 3)
                        {
                            ++mRewardedTryTimes;
                            loadRewardedAd();
                        }
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        mRewardedTryTimes = 0;
                        OnMessage(9,0,"");
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d(TAG, "Rewarded Ad was dismissed.");
                                // Clearing the reference before reloading means QryAdStatus
                                // reports status 1 until the new ad arrives.
                                mRewardedAd = null;
                                loadRewardedAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.d(TAG, "Rewarded Ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Rewarded Ad was shown.");
                            }
                        });
                        Log.d(TAG, "Rewarded ad was loaded.");
                    }
                });
    }

    /**
     * Loads a rewarded interstitial, which ShowAd prefers over a plain rewarded ad when one is
     * held; the ad is reloaded after each dismissal.
     */
    private void loadRewardedInterstitialAd() {
        RewardedInterstitialAd.load(this, "ca-app-pub-3940256099942544/5354046379",new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(TAG, "onRewardedInterstitialAdFailedToLoad");
                    }

                    @Override
                    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                        mRewardedInterstitialAd = rewardedInterstitialAd;
                        Log.e(TAG, "onRewardedInterstitialAdLoaded");
                        mRewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.i(TAG, "onAdDismissedFullScreenContent");
                                mRewardedInterstitialAd = null;
                                loadRewardedInterstitialAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.i(TAG, "onAdFailedToShowFullScreenContent");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.i(TAG, "onAdShowedFullScreenContent");
                            }
                        });
                    }
                });
    }


    /**
     * Hides a placement and returns true if its name is known. Hiding the banner also clears
     * mAdViewShouldVisible, so a later pause hide leaves the banner hidden.
     */
    protected boolean HideAd(String placement)
    {

         if (placement.equals("banner")) {
             if (mAdView != null) {
                 mAdView.setVisibility(View.INVISIBLE);
             }
             mAdViewShouldVisible = false;
             return true;
		}
		else if (placement.equals("pause"))
		{
            if (mPauseAdView!=null) {
                mPauseAdView.setVisibility(View.INVISIBLE);
            }
            // Closing the pause placement brings the banner back only if the game last asked for
            // it to be shown.
            if (mAdViewShouldVisible && mAdView != null)
                mAdView.setVisibility(View.VISIBLE);
			return true;
		}
        return  false;
    }


    /**
     * Returns true for the three known placements, or after any exception, and false otherwise.
     * Every call first makes sure an interstitial load has started.
     */
    protected boolean ShowAd(String placement) {
        // first try to load full ad.
        try {
            if (!mHasLoadFullAd) {
                mHasLoadFullAd = true;
                LoadFullAd();
            }

            if (placement.equals("banner")) {
                mAdViewShouldVisible = true;

                if (mAdView == null) {
                    InitAdbar();
                }
                if (mAdView != null) {
                    // The first banner request makes the view visible and loads it; later requests
                    // only make it visible again.
                    if (mHasLoadAd == false) {
                        if (mAdView.getVisibility() != View.VISIBLE) {
                            mAdView.setVisibility(View.VISIBLE);
                        }

                        Bundle extras = new Bundle();
                        extras.putString("max_ad_content_rating", mContentRating);
                        AdRequest.Builder builder =
                                new AdRequest.Builder();
                        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                        AdRequest adRequest = builder.build();

						mAdView.setAdListener(new AdListener(){
							@Override
							public void onAdLoaded() {
							}
						});

                        mAdView.loadAd(adRequest);
                        mHasLoadAd = true;
                    }
                    else if (mAdView.getVisibility() != View.VISIBLE) {
                        mAdView.setVisibility(View.VISIBLE);
                    }

                }
                return true;
            } else if (placement.equals("pause")) {

                ShowPauseADBar();

                // The banner is hidden while the pause placement is up and is restored by
                // HideAd("pause").
                if (mAdViewShouldVisible && mAdView != null)
                    mAdView.setVisibility(View.INVISIBLE);
                return true;
            }
            else if (placement.equals("rewarded")) {
                // With neither ad ready the call only logs, and the game gets no message back. A
                // reward from either path arrives as code 8, status 0.
                if (mRewardedInterstitialAd != null) {

                    // show rewarded interstitial
                    mRewardedInterstitialAd.show(this, this);
                } else if ( mRewardedAd != null) {

                    mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            Log.d(TAG, "The user earned the reward.");
                            OnMessage(8, 0, "");
                        }
                    });
                } else {
                    Log.d(TAG, "The rewarded ad wasn't ready yet.");
                }
                return true;
            }
        }catch (Exception e){
            // Exceptions become a crash analytics event and still return true, so the caller
            // cannot tell them apart from success.
            AnalyticsEvent("crash","show_ad",e.toString());
            return true;
        }

        return false;
    }

    protected void SetContentRating(String rating)
    {
        mContentRating = rating;
    }

    protected void SetPauseAdParam(int width, int x)
    {
        mPauseAdH = width;
        mPausePosition = x;
    }

    /**
     * The banner size is measured and published to Cocos2dxHelper.sAdBannerHeight before
     * super.onCreate runs, so the value is already set during the parent's setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        mAdBannerSize = getAdSize();
        Cocos2dxHelper.sAdBannerHeight = mAdBannerSize.getHeight();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy()
    {
        // Ad views are destroyed after the parent's teardown; either one is null if it was never
        // created.
        super.onDestroy();
        if (mAdView != null)
        {
            mAdView.destroy();
        }

        if (mPauseAdView != null)
        {
            mPauseAdView.destroy();
        }
    }

    /**
     * Delegates to the application object's app-open ad. It returns false without showing anything
     * if the application is not a MyApplication, and its completion listener does nothing.
     */
    protected boolean ShowOpenAd() {
        Application app = getApplication();
        if (!(app instanceof MyApplication)) {
            Log.d(TAG, "Failed to cast application to MyApplication.");
            return false;
        }

        ((MyApplication) app)
                .showAdIfAvailable(
                        this,
                        new MyApplication.OnShowAdCompleteListener() {
                            @Override
                            public void onShowAdComplete() {

                            }
                        });
        return true;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        Log.i(TAG,"onUserEarnedReward");
        OnMessage(8, 0, "");
    }
}
