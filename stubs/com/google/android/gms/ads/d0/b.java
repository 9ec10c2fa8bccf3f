// Stand-in for the Google Mobile Ads SDK (not served by any registry here): hears how the load of
// an app-open ad ends.
package com.google.android.gms.ads.d0;

import com.google.android.gms.ads.LoadCallback;

public abstract class b extends LoadCallback<a> {
}
