/*
 * On a tap, passes the stored item's source name with the adapter's current context to
 * NewsFeedAdapter.selectSource. It behaves the same as ItemSourceClickListener.
 */
package app.news.list;

import android.view.View;

import app.news.model.SponsoredNews;

public class ItemSourceNameClickListener implements View.OnClickListener {
    public final NewsFeedAdapter owner;

    public final SponsoredNews item;

    public ItemSourceNameClickListener(NewsFeedAdapter owner, SponsoredNews item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        owner.selectSource(item.newsSourceName, owner.context);
    }
}
