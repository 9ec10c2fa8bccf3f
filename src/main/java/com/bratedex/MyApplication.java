/*
 * Keeps at most one app-open ad for the process and shows it when asked. onCreate starts the first
 * load, and the load callback stores the ad. showAdIfAvailable shows a held ad; holding none, it
 * lets the caller go on at once and loads one for next time. mIsLoadingAd keeps loads to one at a
 * time. mIsShowingAd blocks a second show until the ad is dismissed or fails to show, which clears
 * it, drops the used ad and loads the next.
 */
package com.bratedex;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads the app-open ad at start and shows it on request.
 */
public class MyApplication extends Application {

    private static final String TAG = "MyApplication";
    private AppOpenAd mAppOpenAd = null;
    private boolean mIsLoadingAd = false;
    private boolean mIsShowingAd = false;

    /** Hears that the app-open ad is done: shown and closed, or not available. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadAd();
    }

    private void loadAd() {
        // One load at a time.
        if (mIsLoadingAd) {
            return;
        }
        mIsLoadingAd = true;
        AppOpenAd.load(this, getString(TitanIdMap.GetStringId("openad")),
                new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.getMessage());
                        // No retry here: after a failure, the next load starts only when
                        // showAdIfAvailable finds no ad.
                        mIsLoadingAd = false;
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        mAppOpenAd = appOpenAd;
                        mIsLoadingAd = false;
                        Log.d(TAG, "App open ad was loaded.");
                    }
                });
    }

    /**
     * Shows the loaded app-open ad on the activity. With none loaded, the listener is told at once
     * and a load starts; while an ad is showing, nothing happens.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        if (mIsShowingAd) {
            return;
        }
        if (mAppOpenAd == null) {
            listener.onShowAdComplete();
            loadAd();
            return;
        }
        mAppOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(TAG, "App open ad was dismissed.");
                done();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d(TAG, adError.getMessage());
                done();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(TAG, "App open ad was shown.");
            }

            // Runs for dismissal and show failure alike; if a load is already under way, loadAd
            // returns at its guard and no second one starts.
            private void done() {
                mAppOpenAd = null;
                mIsShowingAd = false;
                listener.onShowAdComplete();
                loadAd();
            }
        });
        // Set before show, so a call made while the ad is up returns at the first check.
        mIsShowingAd = true;
        mAppOpenAd.show(activity);
    }
}
