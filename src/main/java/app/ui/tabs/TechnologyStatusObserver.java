/*
 * Maps the technology loading state onto the swipe spinner, the full-screen progress bar and the
 * error layout. LOADING shows the spinner. LOADED hides the progress bar and the error layout.
 * FAILED swaps the progress bar for the error layout and shows a snackbar. REFRESH FAILED keeps
 * the error layout hidden but still shows the snackbar.
 */
package app.ui.tabs;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belririo.wulo.R;
import com.google.android.material.snackbar.Snackbar;

import app.util.AppUtils;

public class TechnologyStatusObserver implements Observer<String> {

    public final TechnologyFragment fragment;

    @Override
    public void onChanged(String status) {

        if (status.contentEquals("LOADING")) {
            fragment.swipeRefresh.setRefreshing(true);
        } else if (status.contentEquals("LOADED")) {
            fragment.swipeRefresh.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
        } else if (status.contentEquals("FAILED")) {
            fragment.swipeRefresh.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.VISIBLE);
            //show snackbar prompt
            AppUtils.showSnackbar(fragment, android.R.id.content, R.string.check_you_internet_message, Snackbar.LENGTH_LONG);
            // Returns early so the shared hide of errorLayout at the end does not undo the error
            // view just shown.
            return;
        } else if (status.contentEquals("REFRESH FAILED")) {
            fragment.swipeRefresh.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.GONE);
            //show snackbar prompt
            AppUtils.showSnackbar(fragment, android.R.id.content, R.string.check_you_internet_message, Snackbar.LENGTH_LONG);
            return;
        } else {
            // Unknown statuses change nothing; only LOADING and LOADED fall through to hide the
            // error layout.
            return;
        }
        fragment.errorLayout.setVisibility(View.GONE);
    }

    public TechnologyStatusObserver(TechnologyFragment fragment) {
        this.fragment = fragment;
    }
}
