package app.news.listeners;

import android.view.View;

import com.belririo.wulo.Activity.ReadNewsActivity;

/**
 * Opens the given string through the activity's Chrome handler.
 */
public class ReadNewsCategoryClickListener implements View.OnClickListener {

    public final ReadNewsActivity activity;
    public final String category;

    public ReadNewsCategoryClickListener(ReadNewsActivity activity, String category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        ReadNewsActivity.openInChrome(activity, category);
    }
}
