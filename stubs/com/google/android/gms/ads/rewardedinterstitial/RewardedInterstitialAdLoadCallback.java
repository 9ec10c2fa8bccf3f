// Stand-in for the Google Mobile Ads SDK (not served by any registry here): hears how the load of
// a rewarded interstitial ad ends.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedInterstitialAdLoadCallback
        extends AdLoadCallback<RewardedInterstitialAd> {
}
