// Stand-in for the Google Mobile Ads SDK (not served by any registry here): hears the reward of a
// rewarded ad.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(com.google.android.gms.ads.i0.b reward);
}
