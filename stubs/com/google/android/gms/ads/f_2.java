// Stand-in for the Google Mobile Ads SDK (not served by any registry here): an ad request.
package com.google.android.gms.ads;

import android.os.Bundle;

public class f_2 {
    private final String mExtras;

    private f_2(String extras) {
        mExtras = extras;
    }

    @Override
    public String toString() {
        return mExtras;
    }

    /** Builds a request. */
    public static class a {
        private final StringBuilder mExtras = new StringBuilder();

        /** Adds the extras for an adapter. */
        public a b(Class<?> adapter, Bundle extras) {
            mExtras.append(adapter.getSimpleName()).append(" ").append(extras);
            return this;
        }

        public f_2 c() {
            return new f_2(mExtras.toString());
        }
    }
}
