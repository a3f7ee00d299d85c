/*
 * The retry button reruns loadNews, the same call the fragment makes when its view is created.
 */
package app.ui.tabs;

import android.view.View;

public class LocalNewsRetryListener implements View.OnClickListener {

    public final LocalNewsFragment fragment;

    public LocalNewsRetryListener(LocalNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.loadNews();
    }
}
