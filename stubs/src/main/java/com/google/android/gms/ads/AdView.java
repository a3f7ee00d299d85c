// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads, play-services-ads <= 19.x),
// which no registry here serves. A plain empty view the layouts can hold; no ads are served.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Fills nothing: the stand-in serves no ads. */
    public void loadAd(AdRequest request) {
    }
}
