/*
 * Forwards a swipe gesture to the business view model's refreshNews; the state observers stop the
 * spinner afterwards.
 */
package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class BusinessRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final BusinessFragment fragment;

    public BusinessRefreshListener(BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.viewModel.refreshNews();
    }
}
