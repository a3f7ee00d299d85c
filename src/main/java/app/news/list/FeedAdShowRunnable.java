package app.news.list;

import android.view.View;

import d.d.b.a.a.d_2;

/**
 * Applies a built ad request to a feed row on the UI thread and only then reveals the ad card.
 */
public class FeedAdShowRunnable implements Runnable {

    public final NewsFeedAdapter2.FeedViewHolder holder;
    public final d_2 request;

    public FeedAdShowRunnable(NewsFeedAdapter2 adapter, NewsFeedAdapter2.FeedViewHolder holder, d_2 request) {

        this.holder = holder;
        this.request = request;
    }

    @Override
    public void run() {
        // Loading happens before the card becomes visible, so an empty ad card is never shown.
        holder.adView.a(request);
        holder.adCard.setVisibility(View.VISIBLE);
    }
}
