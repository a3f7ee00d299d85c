/*
 * Forwards a swipe gesture on the sport tab to its view model's refreshNews; state observers stop
 * the spinner afterwards.
 */
package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ThirdTabRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SportFragment fragment;

    public ThirdTabRefreshListener(SportFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.viewModel.refreshNews();
    }
}
