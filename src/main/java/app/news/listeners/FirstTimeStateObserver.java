package app.news.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;

import com.belririo.wulo.Activity.FirstTimeScreenActivity;
import com.belririo.wulo.Activity.MainActivity;

/**
 * Drives the onboarding screen from the status strings and leaves it after the first successful
 * load.
 */
public class FirstTimeStateObserver implements Observer {

    public final FirstTimeScreenActivity activity;

    public FirstTimeStateObserver(FirstTimeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        String status = (String) o;

        // Update the loading UI.
        if (status.contentEquals("LOADING")) {
            // Hide the retry layout.
            activity.errorLayout.setVisibility(View.GONE);
            // Show a ProgressBar.
            activity.progressBar.setVisibility(View.VISIBLE);
        }

        // Update the Loaded UI.
        else if (status.contentEquals("LOADED")) {
            // Set the value of "first_time" preference as false.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
            // After this the onboarding screen is not meant to show again; apply() writes in the
            // background.
            editor.putBoolean("first_time", false);
            editor.apply();
            // Switch to MainActivity.
            Intent i = new Intent(activity, MainActivity.class);
            activity.startActivity(i);
            // Finishing removes onboarding from the back stack, so back does not return to it.
            activity.finish();
        }

        // Update the Failed UI.
        else if (status.contentEquals("FAILED") || status.contentEquals("REFRESH FAILED")) {
            // Hide Progress Bar and Show Retry Button.
            activity.progressBar.setVisibility(View.GONE);
            // Both failure kinds show the retry layout, because onboarding has no list to fall
            // back on.
            activity.errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
