/*
 * Loads a prepared AdRequest into a news row's AdView and shows its ad card;
 * NewsListAdapter.showAd posts it with runOnUiThread so the views are touched on the main thread.
 */
package app.news.list;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

public class LoadAdTask implements Runnable {

    public final NewsListAdapter.NewsViewHolder holder;
    public final AdRequest ad;

    public LoadAdTask(NewsListAdapter adapter, NewsListAdapter.NewsViewHolder holder, AdRequest adRequest) {

        // store the view and the ad in the constructor
        this.holder = holder;
        this.ad = adRequest;

    }

    @Override
    public void run() {

        holder.adView.loadAd(ad);
        holder.adCard.setVisibility(View.VISIBLE);


    }

}
