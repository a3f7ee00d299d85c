/*
 * Applies the saved locale and night-mode preferences to this screen, then hosts a preference
 * fragment built from R.xml.root_preferences. The fragment's language listener copies the chosen
 * language into "LANGUAGES" for the login and register screens and restarts the task with
 * MainActivity beneath this screen. Night-mode changes are handed to SettingsNightModeListener.
 */
package com.belririo.wulo;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.belririo.wulo.Activity.MainActivity;

import app.news.SettingsNightModeListener;

import java.util.Locale;

public class SettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences;
        String lang;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Locale defaults to "en" when nothing is saved; the language listener below also stores the
        // choice under "LANGUAGES", which the login and register screens read.
        lang = preferences.getString("pref_key_lang", "en");
        // Locale.setDefault changes the default for the whole process, and updating the resources
        // configuration makes later string lookups in this activity use the chosen language,
        // including the toolbar title and the inflated layout.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = this.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean nightMode = prefs.getBoolean("pref_key_night_mode", false);
        // setDefaultNightMode applies app-wide, not only to this activity.
        AppCompatDelegate.setDefaultNightMode(nightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);

        setContentView(R.layout.settings_activity);
        Toolbar toolbar = findViewById(R.id.toolbar_setting);
        toolbar.setTitle(getResources().getString(R.string.toolbarText));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so a recreated activity does not stack a second fragment in the
        // same container.
        transaction.replace(R.id.settings, new SettingsActivity.SettingsFragment());
        transaction.commit();
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            ListPreference listPreference = findPreference("pref_key_lang");
            // Runs before the preference saves newValue, and returning true lets it store the
            // value under pref_key_lang. Any value other than "en" is recorded as the non-English
            // label.
            listPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString("LANGUAGES", "en".equals(newValue) ? "English" : "አማርኛ").apply();
                Intent intent = new Intent(getActivity(), MainActivity.class);

                // Relaunch MainActivity with this screen on top of it
                TaskStackBuilder.create(getActivity())
                        .addNextIntent(intent)
                        .addNextIntent(getActivity().getIntent())
                        .startActivities();

                return true;
            });

            SwitchPreference switchPreference = findPreference("pref_key_night_mode");
            // Night-mode changes go to a separate listener class that receives this fragment.
            switchPreference.setOnPreferenceChangeListener(new SettingsNightModeListener(this));


        }
    }
}
