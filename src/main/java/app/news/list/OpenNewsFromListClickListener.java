/*
 * Opens ReadNewsActivity for a NewsCard shown by NewsListAdapter5, starting it from that adapter's
 * context field.
 */
package app.news.list;

import android.content.Intent;
import android.view.View;

import app.news.model.NewsCard;
import com.belririo.wulo.Activity.ReadNewsActivity;

public class OpenNewsFromListClickListener implements View.OnClickListener {

    public final NewsListAdapter5 owner;
    public final NewsCard item;


    public OpenNewsFromListClickListener(NewsListAdapter5 owner, NewsCard item){

        this.owner = owner;
        this.item = item;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context, ReadNewsActivity.class);
        // The id is converted to text, and the keys match OpenNewsClickListener2, so
        // ReadNewsActivity gets the same set of extras from either list.
        intent.putExtra("news_id", "" + item.id);
        intent.putExtra("image_url", item.newsImage);
        intent.putExtra("news_headline", item.newsHeadline );
        intent.putExtra("main_news", item.news);
        intent.putExtra("news_time", item.newsTime);
        intent.putExtra("news_source_name", item.newsSourceName);
        intent.putExtra("news_source_logo", item.newsSourceLogo);
        intent.putExtra("news_page", item.newsPage);
        owner.context.startActivity(intent);
    }
}
