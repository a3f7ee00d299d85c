/*
 * Loads a banner ad into a feed row's AdView and makes the row's ad card visible.
 * NewsFeedAdapter2.loadAd posts it through runOnUiThread because both steps change views.
 */
package app.news.list;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

public class FeedAdShowRunnable implements Runnable {

    public final NewsFeedAdapter2.FeedViewHolder holder;
    public final AdRequest request;

    public FeedAdShowRunnable(NewsFeedAdapter2 adapter, NewsFeedAdapter2.FeedViewHolder holder, AdRequest request) {

        this.holder = holder;
        this.request = request;
    }

    @Override
    public void run() {
        holder.adView.loadAd(request);
        // The card becomes visible as soon as the load is requested, because loadAd returns before
        // the ad arrives.
        holder.adCard.setVisibility(View.VISIBLE);
    }
}
