/*
 * Shows and loads the top banner ad on the reading screen, storing the view in adViewTop so the
 * activity can reach it later.
 */
package app.news.listeners;

import android.view.View;

import com.belririo.wulo.Activity.ReadNewsActivity;
import com.belririo.wulo.R;
import com.google.android.gms.ads.AdRequest;

public class FirstAdLoadRunnable implements Runnable {

    public final ReadNewsActivity activity;

    public FirstAdLoadRunnable(ReadNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This changes views, so the runnable has to run on the main thread.
        activity.adViewTop = activity.findViewById(R.id.read_news_ad1);
        activity.adViewTop.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.adViewTop.loadAd(adRequest);
    }
}
