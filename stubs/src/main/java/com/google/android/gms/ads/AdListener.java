// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads, play-services-ads <= 19.x),
// which no registry here serves. Only the callback the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
