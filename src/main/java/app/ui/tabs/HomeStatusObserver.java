/*
 * Drives the home swipe-refresh spinner from status strings. LOADING starts it, LOADED stops it,
 * and FAILED or REFRESH FAILED stop it and show a long no-internet snackbar.
 */
package app.ui.tabs;

import androidx.lifecycle.Observer;

import com.belririo.wulo.R;
import com.google.android.material.snackbar.Snackbar;

import app.util.AppUtils;

public class HomeStatusObserver implements Observer<String> {

    public final HomeFragment home;

    @Override
    public void onChanged(String status) {

        // Matching is exact and case-sensitive, so any other status, such as LOADED EMPTY, leaves
        // the spinner as it is. A null status throws.
        if (status.contentEquals("LOADING")) {
            home.swipeRefreshLayout.setRefreshing(true);
        } else if (status.contentEquals("LOADED")) {
            home.swipeRefreshLayout.setRefreshing(false);
        } else if (status.contentEquals("FAILED") ||
                status.contentEquals("REFRESH FAILED")) {
            home.swipeRefreshLayout.setRefreshing(false);
            AppUtils.showSnackbar(home, android.R.id.content, R.string.check_you_internet_message, Snackbar.LENGTH_LONG);
        }
    }

    public HomeStatusObserver(HomeFragment home) {
        this.home = home;
    }
}
