// Stand-in for the Google Mobile Ads SDK (not served by any registry here): hears how a banner's
// load ends.
package com.google.android.gms.ads;

public abstract class AdListener extends AdLoadCallback<AdView> {
    public void onAdLoaded() {
    }

    /**
     * The SDK's AdListener has no such overload; here it routes the shared load path to
     * onAdLoaded().
     */
    @Override
    public void onAdLoaded(AdView adView) {
        onAdLoaded();
    }
}
