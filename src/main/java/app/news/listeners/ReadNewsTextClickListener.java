package app.news.listeners;

import android.view.View;

import com.belririo.wulo.Activity.ReadNewsActivity;

/**
 * Opens the article's source for the stored URL; it is the same action as the link click.
 */
public class ReadNewsTextClickListener implements View.OnClickListener {

    public final ReadNewsActivity activity;
    public final String url;

    public ReadNewsTextClickListener(ReadNewsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        ReadNewsActivity.openSourceFor(activity, url);
    }
}
