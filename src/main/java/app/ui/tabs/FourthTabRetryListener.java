/*
 * Makes a click on the health tab's retry button call loadNews again on its view model.
 */
package app.ui.tabs;

import android.view.View;

public class FourthTabRetryListener implements View.OnClickListener {

    public final HealthFragment fragment;

    public FourthTabRetryListener(HealthFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewModel.loadNews();
    }
}
