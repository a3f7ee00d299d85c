/*
 * Reacts to the night-mode switch by saving the choice through setNightMode and then recreating
 * the main activity.
 */
package app.news.listeners;

import android.widget.CompoundButton;

import com.belririo.wulo.Activity.MainActivity;

public class NightModeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final MainActivity activity;

    public NightModeSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            MainActivity.setNightMode(activity, true);
        } else {
            MainActivity.setNightMode(activity, false);
        }
        // Recreation runs for both states, because the current screen keeps its old look until it
        // is rebuilt.
        activity.recreate();
    }
}
