/*
 * Opens ReadNewsActivity for one news list item, passing the item's fields as string extras and
 * starting the activity from the adapter's current context.
 */
package app.news.list;

import android.content.Intent;
import android.view.View;

import app.news.model.NewsListItem;
import com.belririo.wulo.Activity.ReadNewsActivity;

public class OpenNewsClickListener2 implements View.OnClickListener {

    public final NewsListItem news;
    public final NewsListAdapter4 adapter;

    public OpenNewsClickListener2(NewsListAdapter4 adapter, NewsListItem news){
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ReadNewsActivity.class);
        // The id travels as a String extra. The same eight keys are used by
        // OpenNewsFromListClickListener and OpenSlideNewsClickListener, so all three entry points
        // fill the same extras.
        intent.putExtra("news_id", "" + news.id);
        intent.putExtra("image_url", news.newsImage);
        intent.putExtra("news_headline", news.newsHeadline);
        intent.putExtra("main_news", news.news);
        intent.putExtra("news_time", news.newsTime);
        intent.putExtra("news_source_name", news.newsSourceName);
        intent.putExtra("news_source_logo", news.newsSourceLogo);
        intent.putExtra("news_page", news.newsPage);
        adapter.context.startActivity(intent);
    }
}
