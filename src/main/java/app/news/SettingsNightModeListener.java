package app.news;

import androidx.preference.Preference;

import b.b.a.p;

import com.belririo.wulo.SettingsActivity;

public class SettingsNightModeListener implements Preference.c_2{
        public final SettingsActivity.SettingsFragment settings;

        public SettingsNightModeListener(SettingsActivity.SettingsFragment settings) {
            this.settings = settings;
        }

        @Override
        public boolean a(Preference preference, Object newValue) {
            // newValue must be a Boolean; any other type throws ClassCastException.
            if ((Boolean) newValue){
                p.c(2);
            }else {
                p.c(1);
            }
            // Recreates the host activity so the new night-mode setting takes effect right away.
            settings.g().recreate();
            // Returning true lets the preference store the new value.
            return true;
        }
    }
