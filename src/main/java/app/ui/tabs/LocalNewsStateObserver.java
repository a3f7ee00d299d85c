/*
 * Maps the initial load state onto the local news screen. LOADING shows the swipe spinner. LOADED
 * hides the spinner and the progress bar. FAILED also shows the error panel and a snackbar, while
 * REFRESH FAILED shows the snackbar with the error panel hidden. Any other value changes nothing.
 */
package app.ui.tabs;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belririo.wulo.R;
import com.google.android.material.snackbar.Snackbar;

import app.util.AppUtils;

public class LocalNewsStateObserver implements Observer<String> {
    public final LocalNewsFragment fragment;

    public LocalNewsStateObserver(LocalNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String status) {
        if (status.contentEquals("LOADING")) {
            fragment.swipeRefreshLayout.setRefreshing(true);
        } else if (status.contentEquals("LOADED")) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
        } else if (status.contentEquals("FAILED")) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.VISIBLE);
            // The snackbar is attached to the activity's content view, so it appears over the
            // whole screen.
            AppUtils.showSnackbar(fragment, android.R.id.content, R.string.check_you_internet_message, Snackbar.LENGTH_LONG);
        } else if (status.contentEquals("REFRESH FAILED")) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.GONE);
            AppUtils.showSnackbar(fragment, android.R.id.content, R.string.check_you_internet_message, Snackbar.LENGTH_LONG);
        }

        // The error panel is hidden for both LOADING and LOADED, so a retry clears it as soon as
        // loading restarts.
        if (status.contentEquals("LOADING") || status.contentEquals("LOADED")) {
            fragment.errorLayout.setVisibility(View.GONE);
        }

    }
}
