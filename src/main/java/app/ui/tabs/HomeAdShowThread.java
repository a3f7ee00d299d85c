package app.ui.tabs;

import android.view.View;

/**
 * Loads the bottom ad on its own thread by forwarding to HomeFragment.loadBottomAd.
 */
public class HomeAdShowThread extends Thread {

    public final HomeFragment home;
    public final View view;

    public HomeAdShowThread(HomeFragment home, View view) {
        this.home = home;
        this.view = view;
    }

    @Override
    public void run() {
        home.loadBottomAd(view);
    }
}
