/*
 * Turns the social view model's refresh state strings into tab updates: LOADED, FAILED and LOADED
 * EMPTY stop the swipe spinner, FAILED also shows a long snackbar, and LOADED arms a one-shot
 * scroll-to-top observer.
 */
package app.ui.tabs;

import com.belririo.wulo.R;
import com.google.android.material.snackbar.Snackbar;

import app.util.AppUtils;
import androidx.lifecycle.Observer;

public class SocialContentStateObserver implements Observer {

    public final SocialFragment fragment;

    public SocialContentStateObserver(SocialFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        // Strings other than the four handled here match no branch and change nothing.
        String contentState = (String) t;
        if(contentState.contentEquals("LOADING")){
            //nothing to do while loading
        }else if(contentState.contentEquals("LOADED")){
            //register datachange scroll observer
            //hide refresh layout
            //notify rview to scroll to top
            fragment.swipeRefreshLayout.setRefreshing(false);
            // A new observer is added on each LOADED value; it unregisters itself after its first
            // insertion at position 0.
            fragment.adapter.registerAdapterDataObserver(new SocialScrollObserver(this));
        }else if(contentState.contentEquals("FAILED")) {
            //hide refresh
            //show error msg
            fragment.swipeRefreshLayout.setRefreshing(false);
            AppUtils.showSnackbar(fragment, android.R.id.content, R.string.check_you_internet_message,
                    Snackbar.LENGTH_LONG);
        }else if(contentState.contentEquals("LOADED EMPTY")){
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
