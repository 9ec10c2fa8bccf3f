// Stand-in for the Google Mobile Ads SDK (not served by any registry here): an interstitial ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    /** Loads an ad; the callback hears the answer. */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        AdLoadCallback.load(context, adUnitId, request, new InterstitialAd(), callback);
    }

    public void show(Activity activity) {
        play(activity, null);
    }
}
