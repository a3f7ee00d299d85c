/*
 * Tapping the business header on the home tab calls selectPage(4) on the hosting activity; the
 * cast requires that activity to be a MainActivity.
 */
package app.ui.tabs;

import android.view.View;

import com.belririo.wulo.Activity.MainActivity;

public class HomeBusinessHeaderListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public HomeBusinessHeaderListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MainActivity mainActivity = (MainActivity) fragment.getActivity();
        mainActivity.selectPage(4);
    }
}
