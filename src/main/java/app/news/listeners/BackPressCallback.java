package app.news.listeners;

import com.belririo.wulo.Activity.ViewNewsBySourceActivity;

/**
 * Ad listener that finishes the news-by-source activity once the ad is closed, so dismissing the
 * ad also leaves that screen.
 */
public class BackPressCallback extends com.google.android.gms.ads.AdListener {

    public final ViewNewsBySourceActivity activity;

    public BackPressCallback(ViewNewsBySourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
