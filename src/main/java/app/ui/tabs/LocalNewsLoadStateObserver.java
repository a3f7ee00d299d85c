/*
 * Handles refresh states for local news. Every finished outcome stops the swipe spinner, and a
 * failure also shows a snackbar. A successful load registers a one-shot data observer that scrolls
 * the list to the top once items are inserted at the start.
 */
package app.ui.tabs;

import androidx.lifecycle.Observer;

import com.belririo.wulo.R;
import com.google.android.material.snackbar.Snackbar;

import app.util.AppUtils;

public class LocalNewsLoadStateObserver implements Observer<String> {
    public final LocalNewsFragment fragment;

    public LocalNewsLoadStateObserver(LocalNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String status) {
        if (status.contentEquals("LOADING")) {
            // Do nothing... Just wait
        } else if (status.contentEquals("LOADED")) {
            fragment.swipeRefreshLayout.setRefreshing(false);

            // A new scroll observer is registered on each LOADED, and it removes itself only after
            // an insertion at position 0.
            fragment.adapter.registerAdapterDataObserver(new LocalNewsScrollObserver(LocalNewsLoadStateObserver.this));
        } else if (status.contentEquals("FAILED")) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            AppUtils.showSnackbar(fragment, android.R.id.content, R.string.check_you_internet_message, Snackbar.LENGTH_LONG);
        } else if (status.contentEquals("LOADED EMPTY")) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
