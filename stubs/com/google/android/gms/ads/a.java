// Stand-in for the Google Mobile Ads SDK (not served by any registry here): an ad error.
package com.google.android.gms.ads;

public class a {
    private final String mMessage;

    public a(String message) {
        mMessage = message;
    }

    /** The error's message. */
    public String c() {
        return mMessage;
    }
}
