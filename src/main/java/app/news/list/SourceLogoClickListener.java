/*
 * On a tap of a row's source logo, saves the stored item's source name and opens the source screen
 * through NewsListAdapter2.saveSourceAndOpen, using the adapter's current context.
 */
package app.news.list;

import android.view.View;

import app.news.model.NewsTile;

public class SourceLogoClickListener implements View.OnClickListener {
    public final NewsListAdapter2 owner;

    public final NewsTile item;

    public SourceLogoClickListener(NewsListAdapter2 owner, NewsTile item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        owner.saveSourceAndOpen(item.newsSourceName, owner.context);
    }
}
