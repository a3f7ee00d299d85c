/*
 * Loads an ad into one news row's ad view and then shows that row's ad card.
 * NewsListAdapter2.loadAd posts it with runOnUiThread, because both steps touch views.
 */
package app.news.list;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

public class AdLoadRunnable implements Runnable {

    public final AdRequest ad;
    public final NewsListAdapter2.NewsViewHolder holder;

    public AdLoadRunnable(NewsListAdapter2 adapter,
                          NewsListAdapter2.NewsViewHolder holder, AdRequest ad) {
        this.holder = holder;
        this.ad = ad;
    }

    @Override
    public void run()
    {
        holder.adView.loadAd(ad);
        holder.adsCard.setVisibility(View.VISIBLE);
    }
}
