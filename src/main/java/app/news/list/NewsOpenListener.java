/*
 * Click handler that opens ReadNewsActivity for one NewsBrief from NewsListAdapter3. It copies the
 * brief's fields into intent extras and starts the activity from the adapter's context.
 */
package app.news.list;

import android.content.Intent;
import android.view.View;

import app.news.model.NewsBrief;
import app.util.AppUtils;
import com.belririo.wulo.Activity.ReadNewsActivity;

public class NewsOpenListener implements View.OnClickListener {
    public final NewsListAdapter3 adapter;
    public final NewsBrief news;

    public NewsOpenListener(NewsListAdapter3 adapter, NewsBrief news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ReadNewsActivity.class);
        // The id is sent as text, built by appending it to an empty builder, so the reader
        // receives a String extra.
        intent.putExtra("news_id", AppUtils.newStringBuilder("").append(news.id).toString());
        intent.putExtra("image_url", news.newsImage);
        intent.putExtra("news_headline", news.newsHeadline);
        intent.putExtra("main_news", news.news);
        intent.putExtra("news_time", news.newsTime);
        intent.putExtra("news_source_name", news.newsSourceName);
        intent.putExtra("news_source_logo", news.newsSourceLogo);
        intent.putExtra("news_page", news.newsPage);
        // The adapter's context is set during binding, and this listener is only attached at bind
        // time, so the context is in place by the time of a click.
        adapter.context.startActivity(intent);
    }
}
