// Stand-in for the Google Mobile Ads SDK (not served by any registry here): hears how the load of
// a rewarded ad ends.
package com.google.android.gms.ads.i0;

import com.google.android.gms.ads.LoadCallback;

public abstract class d_2 extends LoadCallback<c_2> {
}
