/*
 * The retry button on the PoliticsFragment calls its view model's loadNews again.
 */
package app.ui.tabs;

import android.view.View;

public class SportRetryListener implements View.OnClickListener {
    public final PoliticsFragment fragment;

    public SportRetryListener(PoliticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.loadNews();
    }
}
