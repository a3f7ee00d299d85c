/*
 * Opens ReadNewsActivity for a sponsored slide, starting it from the context the SlideAdapter was
 * built with rather than one taken at bind time.
 */
package app.news.list;

import android.content.Intent;
import android.view.View;

import app.news.model.SponsoredNews;
import com.belririo.wulo.Activity.ReadNewsActivity;

public class OpenSlideNewsClickListener implements View.OnClickListener {//slide
    public final SponsoredNews item;
    public final SlideAdapter owner;

    public OpenSlideNewsClickListener(SlideAdapter owner, SponsoredNews item){
        this.owner = owner;
        this.item = item;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context, ReadNewsActivity.class);
        // Uses the same eight extra keys as the two list listeners, and sends the id as a String.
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
