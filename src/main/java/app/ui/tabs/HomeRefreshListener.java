/*
 * Turns a pull-to-refresh gesture on the home screen into a refreshNews call on the home view
 * model.
 */
package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HomeFragment home;

    @Override
    public void onRefresh() {
        home.homeViewModel.refreshNews();
    }

    public HomeRefreshListener(HomeFragment home) {
        this.home = home;
    }
}
