// Stand-in for the Google Mobile Ads SDK (not served by any registry here): hears how the load of
// a rewarded ad ends.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
