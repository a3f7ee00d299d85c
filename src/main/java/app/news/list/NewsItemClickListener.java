package app.news.list;

import android.content.Intent;
import android.view.View;

import app.news.model.NewsRow;
import com.belririo.wulo.Activity.ReadNewsActivity;

/**
 * Opens ReadNewsActivity for a NewsListAdapter row. It passes the same extra keys as the other
 * open listeners.
 */
public class NewsItemClickListener implements View.OnClickListener {

    public final NewsRow news;
    public final NewsListAdapter adapter;

    public NewsItemClickListener(NewsListAdapter adapter, NewsRow news) {

        // store the adapter and the news in the constructor
        this.adapter = adapter;
        this.news = news;
    }

    //override the onClick method
    @Override
    public void onClick(View view) {
        //start the news details activity and pass over the data of the news

        Intent intent = new Intent(adapter.context, ReadNewsActivity.class);
        // The id is turned into its decimal String form before it is put in the intent.
        intent.putExtra("news_id", new StringBuilder("").append(news.id).toString());
        intent.putExtra("image_url", news.newsImage);
        intent.putExtra("news_headline", news.newsHeadline);
        intent.putExtra("main_news", news.news);
        intent.putExtra("news_time", news.newsTime);
        intent.putExtra("news_source_name", news.newsSourceName);
        intent.putExtra("news_source_logo", news.newsSourceLogo);
        intent.putExtra("news_page", news.newsPage);
        // Depends on adapter.context having been set by a prior onBindViewHolder.
        adapter.context.startActivity(intent);

    }
}
