package app.news.list;

import android.view.View;

/**
 * Feed counterpart of the ad runnable; it must run on the UI thread because it touches views.
 */
public class HomeAdLoadRunnable implements Runnable {


    public final d.d.b.a.a.d_2 ad;
    public final NewsFeedAdapter.FeedViewHolder holder;

    public HomeAdLoadRunnable(NewsFeedAdapter adapter,
                          NewsFeedAdapter.FeedViewHolder holder, d.d.b.a.a.d_2 ad) {
        this.holder = holder;
        this.ad = ad;
    }

    @Override
    public void run()
    {
        holder.adView.a(ad);
        holder.adsCardView.setVisibility(View.VISIBLE);
    }
}
