// Stand-in for the Google Mobile Ads SDK (not served by any registry here): what its full-screen
// ads share.
package com.google.android.gms.ads;

import android.app.Activity;
import android.util.Log;

public abstract class FullScreenAd {
    private FullScreenContentCallback mCallback = null;

    public void c(FullScreenContentCallback callback) {
        mCallback = callback;
    }

    /**
     * Plays the ad as a user who watches it to the end and closes it: shown, then rewarded when
     * a reward listener is given, then dismissed, each on the main thread.
     */
    protected void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Log.i(LoadCallback.TAG, getClass().getName() + " shown on " + activity.getLocalClassName()
                + (MobileAds.sMuted ? ", muted" : ", with sound"));
        LoadCallback.sMain.post(() -> {
            if (mCallback != null) {
                mCallback.onAdShowedFullScreenContent();
            }
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new com.google.android.gms.ads.i0.b());
            }
            if (mCallback != null) {
                mCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
