/*
 * Makes a click on the social tab's retry button call loadNews again on its view model.
 */
package app.ui.tabs;

import android.view.View;

public class SocialRetryListener implements View.OnClickListener {

    public final SocialFragment fragment;

    public SocialRetryListener(SocialFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewModel.loadNews();
    }
}
