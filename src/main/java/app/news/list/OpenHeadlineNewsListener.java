package app.news.list;

import android.content.Intent;
import android.view.View;

import app.news.model.NewsCard;
import com.belririo.wulo.Activity.ReadNewsActivity;

/**
 * Opens ReadNewsActivity for a headline card. The extra keys must match the ones ReadNewsActivity
 * reads.
 */
public class OpenHeadlineNewsListener implements View.OnClickListener {


    public final NewsCard news;
    public final HeadlineNewsAdapter adapter;

    public OpenHeadlineNewsListener(HeadlineNewsAdapter adapter, NewsCard news) {

        // store the adapter and the news in the constructor
        this.adapter = adapter;
        this.news = news;

    }

    //override the onClick method
    @Override
    public void onClick(View view) {
        //start the news details activity and pass over the data of the news

        Intent intent = new Intent(adapter.context, ReadNewsActivity.class);
        // The id is sent as a String, for example 42 becomes "42", not as a numeric extra.
        intent.putExtra("news_id", new StringBuilder("").append(news.id).toString());
        intent.putExtra("image_url", news.newsImage);
        intent.putExtra("news_headline", news.newsHeadline);
        intent.putExtra("main_news", news.news);
        intent.putExtra("news_time", news.newsTime);
        intent.putExtra("news_source_name", news.newsSourceName);
        intent.putExtra("news_source_logo", news.newsSourceLogo);
        intent.putExtra("news_page", news.newsPage);
        // adapter.context is set only in onBindViewHolder, so this relies on at least one bind
        // having happened, which a click on a card implies.
        adapter.context.startActivity(intent);

    }
}
