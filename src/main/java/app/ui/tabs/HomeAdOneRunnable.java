/*
 * When run, finds the home_ad_one banner in the given view, makes it visible and loads it with the
 * given request. The found view is stored in HomeFragment.topAdView, so the fragment keeps a
 * reference to it.
 */
package app.ui.tabs;

import android.view.View;

import com.belririo.wulo.R;
import com.google.android.gms.ads.AdRequest;

public class HomeAdOneRunnable implements Runnable {
    public final HomeFragment home;
    public final View view;
    public final AdRequest adRequest;

    public HomeAdOneRunnable(HomeFragment home, View view, AdRequest adRequest) {
        this.home = home;
        this.view = view;
        this.adRequest = adRequest;
    }

    @Override
    public void run() {
        // The lookup happens inside run, so the view passed in must already contain home_ad_one.
        home.topAdView = view.findViewById(R.id.home_ad_one);
        home.topAdView.setVisibility(View.VISIBLE);
        home.topAdView.loadAd(adRequest);
    }
}
