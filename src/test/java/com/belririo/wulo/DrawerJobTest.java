package com.belririo.wulo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.belririo.wulo.Activity.AboutActivity;
import com.belririo.wulo.Activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The drawer of the main screen: night-mode switch, feedback, rate us, about. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DrawerJobTest extends JobTestSupport {

    private ActivityController<MainActivity> controller;

    /** Ends the night-mode activity first, so resetting the mode cannot recreate it. */
    @After
    public void dayAgain() {
        controller.pause().stop().destroy();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void drawerItems() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // night mode saved under the preference's key (as the settings screen saves it, in any build)
        prefs.edit().putBoolean("first_time", false).putBoolean("pref_key_night_mode", true).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(main.nightModeSwitch.isChecked());

        // night-mode switch off: stored under that key, day mode
        main.nightModeSwitch.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("pref_key_night_mode", true));
        main = controller.get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(main.nightModeSwitch.isChecked());

        // feedback: an e-mail to the feedback address
        Intent feedback = pick(main, R.id.nav_feedback);
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        assertArrayEquals(new String[] {"feedback@newsapp.example"},
                feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // rate us: the store page
        Intent rate = pick(main, R.id.nav_rate_us);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.belririo.wulo", rate.getDataString());

        // about
        assertEquals(AboutActivity.class.getName(), pick(main, R.id.nav_about_us).getComponent().getClassName());
    }

    /** Picks a drawer item through the NavigationView and returns what the app started 300 ms later. */
    private static Intent pick(MainActivity main, int itemId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return shadowOf(main).getNextStartedActivity();
    }
}
