/*
 * Makes a click on the business tab's retry button call loadNews again on its view model.
 */
package app.ui.tabs;

import android.view.View;

public class BusinessRetryListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessRetryListener(BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewModel.loadNews();
    }
}
