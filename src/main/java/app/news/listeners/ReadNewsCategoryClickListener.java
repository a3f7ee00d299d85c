/*
 * Opens the article page address captured when the listener was made, through
 * ReadNewsActivity.openInChrome, whenever the bound view is clicked.
 */
package app.news.listeners;

import android.view.View;

import com.belririo.wulo.Activity.ReadNewsActivity;

public class ReadNewsCategoryClickListener implements View.OnClickListener {

    public final ReadNewsActivity activity;
    public final String newsPage;

    public ReadNewsCategoryClickListener(ReadNewsActivity activity, String newsPage) {
        this.activity = activity;
        this.newsPage = newsPage;
    }

    @Override
    public void onClick(View view) {
        ReadNewsActivity.openInChrome(activity, newsPage);
    }
}
