// Stand-in for the Google Mobile Ads SDK (not served by any registry here): a banner view that
// takes its size and draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A plain View here; the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {
    private AdSize mAdSize;
    private String mAdUnitId;
    private AdListener mListener;
    private Runnable mPendingLoad = null;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    /** Loads a banner of the set size; the listener hears the answer. */
    public void loadAd(AdRequest request) {
        mPendingLoad = AdLoadCallback.load(getContext(), mAdUnitId, request, this, mListener);
    }

    /** Takes the set size, as the loaded banner does. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (mAdSize.getWidth() * density),
                (int) (mAdSize.getHeight() * density));
    }

    /** Destroys the banner: a pending load no longer answers. */
    public void destroy() {
        AdLoadCallback.sMain.removeCallbacks(mPendingLoad);
    }
}
