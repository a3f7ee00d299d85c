/*
 * Turns a swipe-to-refresh gesture on the news-by-source screen into a refresh call on its view
 * model. The spinner is cleared later by the status observers.
 */
package app.news.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belririo.wulo.Activity.ViewNewsBySourceActivity;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ViewNewsBySourceActivity activity;

    public RefreshListener(ViewNewsBySourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.viewModel.refresh();
    }
}
