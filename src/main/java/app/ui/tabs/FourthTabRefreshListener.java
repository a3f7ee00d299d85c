/*
 * Forwards a swipe gesture on the health tab to its view model's refreshNews; the state observers
 * stop the spinner afterwards.
 */
package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FourthTabRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HealthFragment fragment;

    public FourthTabRefreshListener(HealthFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.viewModel.refreshNews();
    }
}
