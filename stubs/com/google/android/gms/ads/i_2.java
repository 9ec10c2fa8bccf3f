// Stand-in for the Google Mobile Ads SDK (not served by any registry here): a banner view that
// takes its size and draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class i_2 extends View {
    private g_2 mAdSize;
    private String mAdUnitId;
    private c_2 mListener;
    private Runnable mPendingLoad = null;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
        mListener = listener;
    }

    /** Loads a banner of the set size; the listener hears the answer. */
    public void b(f_2 request) {
        mPendingLoad = LoadCallback.load(getContext(), mAdUnitId, request, this, mListener);
    }

    /** Takes the set size, as the loaded banner does. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (mAdSize.d() * density), (int) (mAdSize.b() * density));
    }

    /** Destroys the banner: a pending load no longer answers. */
    public void a() {
        LoadCallback.sMain.removeCallbacks(mPendingLoad);
    }
}
