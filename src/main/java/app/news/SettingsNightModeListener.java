/*
 * Applies the settings screen's night-mode switch: it sets AppCompat's default night mode, saves
 * the choice under the night-mode preference key, and recreates the activity so its theme follows.
 */
package app.news;

import androidx.preference.Preference;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.belririo.wulo.R;
import com.belririo.wulo.SettingsActivity;

public class SettingsNightModeListener implements Preference.OnPreferenceChangeListener{
        public final SettingsActivity.SettingsFragment settings;

        public SettingsNightModeListener(SettingsActivity.SettingsFragment settings) {
            this.settings = settings;
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // newValue must be a Boolean, as a two-state preference supplies; any other type
            // throws ClassCastException.
            if ((Boolean) newValue){
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
            // Stored before the recreate below, so the recreated screens read the new value
            PreferenceManager.getDefaultSharedPreferences(settings.getActivity()).edit().putBoolean(settings.getString(R.string.pref_key_night_mode), (Boolean) newValue).apply();
            settings.getActivity().recreate();
            // Returning true lets the Preference accept and persist the new value as well.
            return true;
        }
    }
