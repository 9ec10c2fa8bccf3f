// Stand-in for the Google Mobile Ads SDK (not served by any registry here): an error in loading an ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
