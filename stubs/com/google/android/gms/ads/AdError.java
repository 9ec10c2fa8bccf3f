// Stand-in for the Google Mobile Ads SDK (not served by any registry here): an ad error.
package com.google.android.gms.ads;

public class AdError {
    private final String mMessage;

    /**
     * Takes only a message; the SDK's AdError also takes a code and a domain.
     */
    public AdError(String message) {
        mMessage = message;
    }

    /** The error's message. */
    public String getMessage() {
        return mMessage;
    }
}
