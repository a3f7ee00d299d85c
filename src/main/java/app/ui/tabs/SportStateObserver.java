/*
 * Maps the initial load state onto the PoliticsFragment screen. LOADING shows the swipe spinner.
 * LOADED redraws the whole adapter and hides the spinner and progress bar. FAILED also shows the
 * error panel and a snackbar, and REFRESH FAILED shows the snackbar with the panel hidden. Other
 * values change nothing.
 */
package app.ui.tabs;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belririo.wulo.R;
import com.google.android.material.snackbar.Snackbar;

import app.util.AppUtils;

public class SportStateObserver implements Observer<String> {
    public final PoliticsFragment fragment;

    public SportStateObserver(PoliticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String status) {
        if (status.contentEquals("LOADING")) {
            fragment.swipeRefreshLayout.setRefreshing(true);
        } else if (status.contentEquals("LOADED")) {
            // The whole adapter is redrawn before the spinner and progress bar are hidden.
            fragment.adapter.notifyDataSetChanged();
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
        } else if (status.contentEquals("FAILED")) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.VISIBLE);
            AppUtils.showSnackbar(fragment, android.R.id.content, R.string.check_you_internet_message, Snackbar.LENGTH_LONG);
        } else if (status.contentEquals("REFRESH FAILED")) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.GONE);
            AppUtils.showSnackbar(fragment, android.R.id.content, R.string.check_you_internet_message, Snackbar.LENGTH_LONG);
        }

        // LOADING and LOADED both hide the error panel, so it disappears as soon as a retry starts
        // loading.
        if (status.contentEquals("LOADING") || status.contentEquals("LOADED")) {
            fragment.errorLayout.setVisibility(View.GONE);
        }

    }
}
