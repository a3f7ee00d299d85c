/*
 * Loads a banner ad into a NewsListAdapter5 row's AdView and shows that row's ad card.
 * NewsListAdapter5.loadAd posts it through runOnUiThread because both steps change views.
 */
package app.news.list;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

public class NewsAdShowRunnable implements Runnable {

    public final NewsListAdapter5.NewsViewHolder holder;
    public final AdRequest request;

    public NewsAdShowRunnable(NewsListAdapter5 adapter, NewsListAdapter5.NewsViewHolder holder, AdRequest request) {

        this.holder = holder;
        this.request = request;
    }

    @Override
    public void run() {
        holder.adView.loadAd(request);
        // The card is shown when the load is requested, not when an ad has been received.
        holder.adCard.setVisibility(View.VISIBLE);
    }
}
