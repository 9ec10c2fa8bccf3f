// Stand-in for the Google Mobile Ads SDK (not served by any registry here): what its full-screen
// ads share.
package com.google.android.gms.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private FullScreenContentCallback mCallback = null;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        mCallback = callback;
    }

    /**
     * Plays the ad as a user who watches it to the end and closes it: shown, then rewarded when
     * a reward listener is given, then dismissed, each on the main thread.
     */
    protected void play(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Log.i(AdLoadCallback.TAG, getClass().getName() + " shown on " + activity.getLocalClassName()
                + (MobileAds.sMuted ? ", muted" : ", with sound"));
        // Always shows, rewards and dismisses; the SDK can instead fail to show, or close without
        // a reward.
        AdLoadCallback.sMain.post(() -> {
            if (mCallback != null) {
                mCallback.onAdShowedFullScreenContent();
            }
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem());
            }
            if (mCallback != null) {
                mCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
