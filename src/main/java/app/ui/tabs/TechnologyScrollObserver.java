/*
 * Reacts to the technology refresh state. Every outcome except LOADING stops the swipe spinner,
 * and LOADED also arms a ScrollToTopObserver, so the list jumps to the top when the refreshed
 * items are inserted.
 */
package app.ui.tabs;

import androidx.lifecycle.Observer;

import com.belririo.wulo.R;
import com.google.android.material.snackbar.Snackbar;

import app.util.AppUtils;

public class TechnologyScrollObserver implements Observer<String> {

    public final TechnologyFragment fragment;

    @Override
    public void onChanged(String status) {

        // LOADING leaves the spinner as the pull gesture set it.
        if (status.contentEquals("LOADING")) {
            //do nothing
        } else if (status.contentEquals("LOADED")) {

            fragment.swipeRefresh.setRefreshing(false);

            // A new one-shot observer is registered on each LOADED. It removes itself after the
            // first insert at position zero, so observers only pile up when no such insert
            // follows.
            fragment.adapter.registerAdapterDataObserver(new ScrollToTopObserver(
                    TechnologyScrollObserver.this
            ));
        } else if (status.contentEquals("FAILED")) {

            fragment.swipeRefresh.setRefreshing(false);

            //show snackbar prompt
            AppUtils.showSnackbar(fragment, android.R.id.content, R.string.check_you_internet_message, Snackbar.LENGTH_LONG);

        } else if (status.contentEquals("LOADED EMPTY")) {
            fragment.swipeRefresh.setRefreshing(false);
        }
    }

    public TechnologyScrollObserver(TechnologyFragment fragment) {
        this.fragment = fragment;
    }
}
