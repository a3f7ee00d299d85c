/*
 * Maps a loading state string to the sport fragment's widgets. LOADING starts the swipe spinner,
 * and LOADED redraws every row, stops the spinner and hides the progress bar. FAILED stops the
 * spinner, hides the progress bar and shows the error layout, while REFRESH FAILED does the same
 * but hides the error layout; both show a long snackbar.
 */
package app.ui.tabs;

import android.view.View;

import com.belririo.wulo.R;
import com.google.android.material.snackbar.Snackbar;

import app.util.AppUtils;
import androidx.lifecycle.Observer;

public class ThirdTabLoadingObserver implements Observer {

    public final SportFragment fragment;

    public ThirdTabLoadingObserver(SportFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        String loadingStatus = (String) t;
        if(loadingStatus.contentEquals("LOADING")){
            // LOADING has no return, so like LOADED it falls through to hide the error layout at
            // the end.
            fragment.swipeRefresh.setRefreshing(true);
        }else if(loadingStatus.contentEquals("LOADED")){
            //hide progressbar
            fragment.adapter.notifyDataSetChanged();
            fragment.swipeRefresh.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
        }else if(loadingStatus.contentEquals("FAILED")){
            //stop refreshing and show the error layout
            fragment.swipeRefresh.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.VISIBLE);
            //show error message
            AppUtils.showSnackbar(fragment,android.R.id.content,R.string.check_you_internet_message,
                    Snackbar.LENGTH_LONG);
            return;

        }else if (loadingStatus.contentEquals("REFRESH FAILED")){
            //hide progress bar and error layout
            fragment.swipeRefresh.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.GONE);
            //show error message
            AppUtils.showSnackbar(fragment,android.R.id.content,R.string.check_you_internet_message,
                    Snackbar.LENGTH_LONG);
            return;
        }else {
            // Unrecognised states return here without touching any widget.
            return;
        }
        // Reached only from LOADING and LOADED, since every other branch returns first.
        fragment.errorLayout.setVisibility(View.GONE);
    }
}
