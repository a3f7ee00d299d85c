package app.ui.tabs;

import android.view.View;

/**
 * Runs the sport-section retry on its own thread by forwarding to HomeFragment.loadSportSection.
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
        home.loadSportSection(view);
    }
}
