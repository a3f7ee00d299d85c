/*
 * Maps the business view model's loading state to the tab's widgets. LOADING starts the swipe
 * spinner and LOADED hides the progress bar and error layout. FAILED reveals the error layout,
 * while REFRESH FAILED hides it; both failures stop the spinner and show a long snackbar.
 */
package app.ui.tabs;

import android.view.View;

import com.belririo.wulo.R;
import com.google.android.material.snackbar.Snackbar;

import app.util.AppUtils;
import androidx.lifecycle.Observer;

public class BusinessLoadingObserver implements Observer {

    public final BusinessFragment fragment;

    public BusinessLoadingObserver(BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        // Any other string matches no branch and leaves every widget as it is.
        String loadingStatus = (String) t;
        if(loadingStatus.contentEquals("LOADING")){
            fragment.swipeRefreshLayout.setRefreshing(true);
        }else if(loadingStatus.contentEquals("LOADED")){
            //hide progressbar and error layout
            fragment.progressBar.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.GONE);
            fragment.swipeRefreshLayout.setRefreshing(false);
        }else if(loadingStatus.contentEquals("FAILED")){
            //hide progressbar and show the error layout
            fragment.progressBar.setVisibility(View.GONE);
            // FAILED is the only state that makes the error layout visible; REFRESH FAILED below
            // hides it instead.
            fragment.errorLayout.setVisibility(View.VISIBLE);
            fragment.swipeRefreshLayout.setRefreshing(false);
            //show error message
            AppUtils.showSnackbar(fragment,android.R.id.content,R.string.check_you_internet_message,
                    Snackbar.LENGTH_LONG);

        }else if (loadingStatus.contentEquals("REFRESH FAILED")){
            //hide progress bar and error layout
            fragment.progressBar.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.GONE);
            fragment.swipeRefreshLayout.setRefreshing(false);
            //show error message
            AppUtils.showSnackbar(fragment,android.R.id.content,R.string.check_you_internet_message,
                    Snackbar.LENGTH_LONG);
        }

    }
}
