package app.news.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.belririo.wulo.Activity.ViewNewsBySourceActivity;
import com.belririo.wulo.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Maps refresh status strings to the spinner and a one-shot scroll to the top.
 */
public class ListStateObserver implements Observer {

    public final ViewNewsBySourceActivity activity;

    public ListStateObserver(ViewNewsBySourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        String status = (String) o;

        // Nothing to do while loading.
        if (status.contentEquals("LOADING")) {

        }

        // Update the Loaded UI.
        else if (status.contentEquals("LOADED")) {
            // Hide the Loading Indicators.
            activity.swipeRefresh.setRefreshing(false);

            // Scroll back to the top once the new items arrive.
            RecyclerView.Adapter adapter = activity.adapter;
            // A new observer is registered on every "LOADED", and each one removes itself only
            // after an insert at position zero arrives.
            ScrollToTopObserver observer = new ScrollToTopObserver(this);
            adapter.registerAdapterDataObserver(observer);
        }

        // Update the Failed News Load UI.
        else if (status.contentEquals("FAILED")) {
            activity.swipeRefresh.setRefreshing(false);
            // Failures here only show a snackbar; the error layout is not touched.
            Snackbar.make(activity.findViewById(android.R.id.content), R.string.check_you_internet_message, Snackbar.LENGTH_LONG).show();
        }

        else if (status.contentEquals("LOADED EMPTY")) {
            // An empty result only stops the spinner, because no insert at zero will follow.
            activity.swipeRefresh.setRefreshing(false);
        }
    }
}
