/*
 * Makes a click on the sport tab's retry button call loadNews again on its view model.
 */
package app.ui.tabs;

import android.view.View;

public class ThirdTabRetryListener implements View.OnClickListener {

    public final SportFragment fragment;

    public ThirdTabRetryListener(SportFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewModel.loadNews();
    }
}
