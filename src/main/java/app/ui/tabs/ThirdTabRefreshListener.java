package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A swipe gesture asks the sport view model to refresh.
 */
public class ThirdTabRefreshListener implements SwipeRefreshLayout.b_2 {

    public final SportFragment fragment;

    public ThirdTabRefreshListener(SportFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.viewModel.i();
    }
}
