/*
 * Click handler that opens ReadNewsActivity for one NewsArticle. It copies the article's fields
 * into intent extras under fixed string keys and starts the activity from the adapter's context.
 */
package app.news.list;

import android.content.Intent;
import android.view.View;

import app.news.model.NewsArticle;
import app.util.AppUtils;
import com.belririo.wulo.Activity.ReadNewsActivity;

public class ArticleOpenListener implements View.OnClickListener {
    public final BookmarkAdapter outer;
    public final NewsArticle article;

    public ArticleOpenListener(BookmarkAdapter outer, NewsArticle article) {
        this.outer = outer;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(outer.context, ReadNewsActivity.class);
        // The id is sent as text, built by appending it to an empty builder, so it reaches the
        // reader as a String extra.
        intent.putExtra("news_id", AppUtils.newStringBuilder("").append(article.id).toString());
        intent.putExtra("image_url", article.newsImage);
        intent.putExtra("news_headline", article.newsHeadline);
        intent.putExtra("main_news", article.news);
        intent.putExtra("news_time", article.newsTime);
        intent.putExtra("news_source_name", article.newsSourceName);
        intent.putExtra("news_source_logo", article.newsSourceLogo);
        intent.putExtra("news_page", article.newsPage );
        // NewsOpenListener uses the same eight keys, so the reader gets the same extras from
        // either list.
        outer.context.startActivity(intent);
    }
}
