/*
 * Handles a tap on a feed row's source view. It passes the stored item's source name and the
 * adapter's current context to NewsFeedAdapter.selectSource, so each row needs its own listener.
 */
package app.news.list;

import android.view.View;

import app.news.model.SponsoredNews;

public class ItemSourceClickListener implements View.OnClickListener {
    public final NewsFeedAdapter owner;

    public final SponsoredNews item;

    public ItemSourceClickListener(NewsFeedAdapter owner, SponsoredNews item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        owner.selectSource(item.newsSourceName, owner.context);
    }
}
