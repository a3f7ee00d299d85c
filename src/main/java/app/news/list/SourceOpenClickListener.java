/*
 * On click, passes the card's source name and the adapter's current context to
 * NewsListAdapter5.saveSource.
 */
package app.news.list;

import android.view.View;

import app.news.model.NewsCard;

public class SourceOpenClickListener implements View.OnClickListener {
    public final NewsListAdapter5 owner;
    public final NewsCard item;


    public SourceOpenClickListener(NewsListAdapter5 owner, NewsCard item){

        this.owner = owner;
        this.item = item;
    }
    @Override
    public void onClick(View view) {
        owner.saveSource(item.newsSourceName, owner.context);
    }
}
