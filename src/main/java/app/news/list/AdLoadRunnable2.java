/*
 * Loads a banner ad into a news row's ad view and then shows its ad card. NewsListAdapter4.loadAd
 * posts it with runOnUiThread, so both view calls run on the main thread.
 */
package app.news.list;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

public class AdLoadRunnable2 implements Runnable{

    public final NewsListAdapter4.NewsItemViewHolder holder;
    public final AdRequest adRequest;

    public AdLoadRunnable2(NewsListAdapter4 adapter, NewsListAdapter4.NewsItemViewHolder holder, AdRequest adRequest) {
        this.holder = holder;
        this.adRequest = adRequest;

    }

    @Override
    public void run() {
        holder.adView.loadAd(adRequest);
        holder.adCard.setVisibility(View.VISIBLE);
    }
}
