/*
 * Loads the given ad request into a news holder's AdView and makes its ad card visible;
 * NewsAdapter.loadAd posts it with runOnUiThread so these view calls run on the main thread.
 */
package app.news.list;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

public class AdLoadRunnable3 implements Runnable {
    public final NewsAdapter.NewsViewHolder holder;
    public final AdRequest adRequest;

    public AdLoadRunnable3(NewsAdapter adapter, NewsAdapter.NewsViewHolder holder, AdRequest adRequest) {
        this.holder = holder;
        this.adRequest = adRequest;
    }

    @Override
    public void run() {
        this.holder.adView.loadAd(adRequest);
        holder.adCardView.setVisibility(View.VISIBLE);
    }
}
