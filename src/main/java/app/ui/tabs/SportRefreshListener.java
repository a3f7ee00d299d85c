/*
 * A swipe on the PoliticsFragment list asks its view model to refresh, and the state observers
 * stop the spinner later.
 */
package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SportRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PoliticsFragment fragment;

    public SportRefreshListener(PoliticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.viewModel.refreshNews();
    }
}
