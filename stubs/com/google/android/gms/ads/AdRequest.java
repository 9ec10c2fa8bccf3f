// Stand-in for the Google Mobile Ads SDK (not served by any registry here): an ad request.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    private final String mExtras;

    private AdRequest(String extras) {
        mExtras = extras;
    }

    @Override
    public String toString() {
        return mExtras;
    }

    /** Builds a request. */
    public static class Builder {
        private final StringBuilder mExtras = new StringBuilder();

        /** Adds the extras for an adapter. */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            // Keeps only the text of the adapter name and bundle; the SDK keeps the bundle itself.
            mExtras.append(adapter.getSimpleName()).append(" ").append(extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(mExtras.toString());
        }
    }
}
