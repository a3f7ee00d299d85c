/*
 * Tapping the politics header on the home tab calls selectPage(3) on the hosting activity, which
 * must be a MainActivity for the cast to succeed.
 */
package app.ui.tabs;

import android.view.View;

import com.belririo.wulo.Activity.MainActivity;

public class HomePoliticsHeaderListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public HomePoliticsHeaderListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MainActivity mainActivity = (MainActivity) fragment.getActivity();
        mainActivity.selectPage(3);
    }
}
