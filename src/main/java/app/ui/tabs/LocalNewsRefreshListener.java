/*
 * A swipe on the local news list asks the view model to refresh, and the state observers stop the
 * spinner later.
 */
package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class LocalNewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LocalNewsFragment fragment;

    public LocalNewsRefreshListener(LocalNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.viewModel.refreshNews();
    }
}
