/*
 * Calls retry on the news-by-source view model when the bound view is clicked, and the outcome
 * arrives through the status observers.
 */
package app.news.listeners;

import android.view.View;

import com.belririo.wulo.Activity.ViewNewsBySourceActivity;

public class RetryClickListener implements View.OnClickListener {

    public final ViewNewsBySourceActivity activity;

    public RetryClickListener(ViewNewsBySourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewModel.retry();
    }
}
