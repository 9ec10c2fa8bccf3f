// Stand-in for the Google Mobile Ads SDK (not served by any registry here): a rewarded interstitial ad.
package com.google.android.gms.ads.j0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class a extends FullScreenAd {
    /** Loads an ad; the callback hears the answer. */
    public static void b(Context context, String adUnitId, AdRequest request, b callback) {
        LoadCallback.load(context, adUnitId, request, new a(), callback);
    }

    public void d(Activity activity, OnUserEarnedRewardListener rewardListener) {
        show(activity, rewardListener);
    }
}
