// Stand-in for the Google Mobile Ads SDK (not served by any registry here): the app-wide settings.
package com.google.android.gms.ads;

public class MobileAds {
    static boolean sMuted = false;

    /** Mutes or unmutes the app's ads. */
    public static void setAppMuted(boolean muted) {
        sMuted = muted;
    }
}
