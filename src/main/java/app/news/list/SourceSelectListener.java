/*
 * Click handler, with the same body as SourceOpenListener, that passes the item's source name and
 * the adapter's context to NewsListAdapter4.saveSourceAndOpen.
 */
package app.news.list;

import android.view.View;

import app.news.model.NewsListItem;

public class SourceSelectListener implements View.OnClickListener {
    public final NewsListAdapter4 outer;
    public final NewsListItem source;

    public SourceSelectListener(NewsListAdapter4 outer, NewsListItem source) {
        this.outer = outer;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        outer.saveSourceAndOpen(source.newsSourceName, outer.context);
    }

}
