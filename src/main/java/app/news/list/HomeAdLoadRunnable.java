/*
 * Home-feed version of AdLoadRunnable. When run, it starts loading the stored ad request into the
 * feed row's ad view and makes that row's ad card visible, so it must run on the UI thread.
 */
package app.news.list;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

public class HomeAdLoadRunnable implements Runnable {


    public final AdRequest ad;
    public final NewsFeedAdapter.FeedViewHolder holder;

    public HomeAdLoadRunnable(NewsFeedAdapter adapter,
                          NewsFeedAdapter.FeedViewHolder holder, AdRequest ad) {
        this.holder = holder;
        this.ad = ad;
    }

    @Override
    public void run()
    {
        holder.adView.loadAd(ad);
        holder.adsCardView.setVisibility(View.VISIBLE);
    }
}
