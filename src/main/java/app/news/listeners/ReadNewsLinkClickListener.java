package app.news.listeners;

import android.view.View;

import com.belririo.wulo.Activity.ReadNewsActivity;

/**
 * Opens the news of the stored source name; it is the same action as the text click.
 */
public class ReadNewsLinkClickListener implements View.OnClickListener {

    public final ReadNewsActivity activity;
    public final String sourceName;

    public ReadNewsLinkClickListener(ReadNewsActivity activity, String sourceName) {
        this.activity = activity;
        this.sourceName = sourceName;
    }

    @Override
    public void onClick(View view) {
        ReadNewsActivity.openSourceFor(activity, sourceName);
    }
}
