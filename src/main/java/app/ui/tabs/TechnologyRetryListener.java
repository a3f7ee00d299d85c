/*
 * Handles retry clicks by calling loadNews again, which is the same entry point the fragment uses
 * for the first load, not refreshNews.
 */
package app.ui.tabs;

import android.view.View;

public class TechnologyRetryListener implements View.OnClickListener {

    public final TechnologyFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.viewModel.loadNews();
    }

    public TechnologyRetryListener(TechnologyFragment fragment) {
        this.fragment = fragment;
    }
}
