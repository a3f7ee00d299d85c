package app.ui.tabs;

import android.view.View;

/**
 * Loads the top ad off the main thread; it only forwards to HomeFragment.loadTopAd.
 */
public class HomeAdLoadThread extends Thread {

    public final HomeFragment home;
    public final View view;

    public HomeAdLoadThread(HomeFragment home, View view) {
        this.home = home;
        this.view = view;
    }

    @Override
    public void run() {
        home.loadTopAd(view);
    }
}
