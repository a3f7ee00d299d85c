package app.news.list;

import android.content.Intent;
import android.view.View;

import app.news.model.NewsListItem;
import com.belririo.wulo.Activity.ReadNewsActivity;

/**
 * Opens ReadNewsActivity for a source news card, with the same extra keys as the other open
 * listeners.
 */
public class OpenSourceNewsListener implements View.OnClickListener {


    public final NewsListItem news;
    public final SourceNewsAdapter adapter;

    public OpenSourceNewsListener(SourceNewsAdapter adapter, NewsListItem news) {

        // store the adapter and the news in the constructor
        this.adapter = adapter;
        this.news = news;

    }

    //override the onClick method
    @Override
    public void onClick(View view) {
        //start the news details activity and pass over the data of the news

        Intent intent = new Intent(adapter.context, ReadNewsActivity.class);
        // The numeric id is converted to a String extra, so 7 becomes "7".
        intent.putExtra("news_id", new StringBuilder("").append(news.id).toString());
        intent.putExtra("image_url", news.newsImage);
        intent.putExtra("news_headline", news.newsHeadline);
        intent.putExtra("main_news", news.news);
        intent.putExtra("news_time", news.newsTime);
        intent.putExtra("news_source_name", news.newsSourceName);
        intent.putExtra("news_source_logo", news.newsSourceLogo);
        intent.putExtra("news_page", news.newsPage);
        // adapter.context is only set during a bind, so this must run after a bind.
        adapter.context.startActivity(intent);

    }
}
