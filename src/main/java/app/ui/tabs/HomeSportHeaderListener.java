/*
 * Tapping the sport header on the home tab calls selectPage(2) on the hosting activity, which has
 * to be a MainActivity.
 */
package app.ui.tabs;

import android.view.View;

import com.belririo.wulo.Activity.MainActivity;

public class HomeSportHeaderListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeSportHeaderListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MainActivity mainActivity = (MainActivity) fragment.getActivity();
        mainActivity.selectPage(2);
    }
}
