/*
 * Maps the status strings of the news-by-source load onto the swipe-refresh spinner, progress bar,
 * error layout and a connection snackbar. Any string other than the four handled leaves the screen
 * unchanged.
 */
package app.news.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belririo.wulo.Activity.ViewNewsBySourceActivity;
import com.belririo.wulo.R;
import com.google.android.material.snackbar.Snackbar;

public class LoadStateObserver implements Observer{

    public final ViewNewsBySourceActivity activity;

    public LoadStateObserver(ViewNewsBySourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        String status = (String) o;

        // Update the loading UI.
        if (status.contentEquals("LOADING")) {
            // LOADING shows the swipe spinner as its indicator and hides any error layout left
            // from an earlier failure.
            activity.swipeRefresh.setRefreshing(true);
            // ProgressBar shown on Swipe to Refresh.
            activity.errorLayout.setVisibility(View.GONE);
        }

        // Update the Loaded UI.
        else if (status.contentEquals("LOADED")) {
            // Refresh the whole list.
            activity.adapter.notifyDataSetChanged();
            // Hide those Loading Indicators.
            activity.swipeRefresh.setRefreshing(false);
            // LOADED redraws the whole list, then clears every loading and error indicator.
            activity.progressBar.setVisibility(View.GONE);
            activity.errorLayout.setVisibility(View.GONE);
        }

        // Update the Failed UI.
        else if (status.contentEquals("FAILED")) {
            activity.swipeRefresh.setRefreshing(false);
            activity.progressBar.setVisibility(View.GONE);
            // FAILED keeps the error layout visible alongside the snackbar, because no list may
            // have loaded.
            activity.errorLayout.setVisibility(View.VISIBLE);
            Snackbar.make(activity.findViewById(android.R.id.content), R.string.check_you_internet_message, Snackbar.LENGTH_LONG).show();
        }

        // Update the Refresh Failed UI.
        else if (status.contentEquals("REFRESH FAILED")) {
            activity.swipeRefresh.setRefreshing(false);
            activity.progressBar.setVisibility(View.GONE);
            // REFRESH FAILED differs from FAILED only in hiding the error layout, so the list
            // already on screen stays visible under the snackbar.
            activity.errorLayout.setVisibility(View.GONE);
            Snackbar.make(activity.findViewById(android.R.id.content), R.string.check_you_internet_message, Snackbar.LENGTH_LONG).show();
        }
    }
}
