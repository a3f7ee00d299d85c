/*
 * Handles refresh states for the PoliticsFragment list. Every finished outcome stops the swipe
 * spinner, and FAILED also shows a snackbar. LOADED arms a one-shot observer that scrolls back to
 * the top when new items arrive at position 0.
 */
package app.ui.tabs;

import androidx.lifecycle.Observer;

import com.belririo.wulo.R;
import com.google.android.material.snackbar.Snackbar;

import app.util.AppUtils;

public class SportLoadStateObserver implements Observer<String> {
    public final PoliticsFragment fragment;

    public SportLoadStateObserver(PoliticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String status) {
        if (status.contentEquals("LOADING")) {
            // Do nothing... Just wait
        } else if (status.contentEquals("LOADED")) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            // Each LOADED registers a new scroll observer, which unregisters itself only after an
            // insertion at the start.
            fragment.adapter.registerAdapterDataObserver(new SportScrollObserver(SportLoadStateObserver.this));
        } else if (status.contentEquals("FAILED")) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            AppUtils.showSnackbar(fragment, android.R.id.content, R.string.check_you_internet_message, Snackbar.LENGTH_LONG);
        } else if (status.contentEquals("LOADED EMPTY")) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
