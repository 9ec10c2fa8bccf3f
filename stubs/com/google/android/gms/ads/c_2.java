// Stand-in for the Google Mobile Ads SDK (not served by any registry here): hears how a banner's
// load ends.
package com.google.android.gms.ads;

public abstract class c_2 extends LoadCallback<i_2> {
    public void onAdLoaded() {
    }

    @Override
    public void onAdLoaded(i_2 adView) {
        onAdLoaded();
    }
}
