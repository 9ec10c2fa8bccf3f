// Stand-in for the Google Mobile Ads SDK (not served by any registry here): what a full-screen ad
// tells of its showing.
package com.google.android.gms.ads;

public abstract class l {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(a adError) {
    }
}
