// Stand-in for the Google Mobile Ads SDK (not served by any registry here): hears how the load of
// an ad ends, and does the load that every kind of ad shares.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class AdLoadCallback<T> {
    static final String TAG = "Ads";
    static final Handler sMain = new Handler(Looper.getMainLooper());

    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * Answers later on the main thread, as the service does: the ad when the unit id is set and
     * the device has a connected network, else the reason. Returns the pending answer.
     */
    public static <T> Runnable load(Context context, String unitId, AdRequest request, T ad,
                                    AdLoadCallback<T> callback) {
        Log.i(TAG, "request " + unitId + " " + request);
        // Decides only from the unit id and the network, with nothing fetched. The SDK's
        // AdLoadCallback has no load method at all; loads go through each ad class.
        Runnable answer = () -> {
            NetworkInfo network =
                    context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            String error = unitId == null || unitId.isEmpty() ? "no ad unit id"
                    : network == null || !network.isConnected() ? "no network" : null;
            Log.i(TAG, unitId + (error == null ? " loaded" : " failed: " + error));
            if (error == null) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(error));
            }
        };
        sMain.post(answer);
        return answer;
    }
}
