/*
 * Opens settings from Main's drawer and changes the language, then night mode, through the
 * preference list's rows. Every activity is started through start, which records its controller.
 * After the test, restore ends those activities newest first and then resets the process-wide
 * locale and night mode, so the next test starts clean. The second language choice is caught with
 * an instrumentation monitor to see the restart intent. Settings is then rebuilt from its own
 * intent, as the restart would do. Rows are reached by measuring and laying out the fragment's
 * list by hand.
 */
package com.belririo.wulo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belririo.wulo.Activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** The settings screen from the drawer: language (the screen restarts in it), then night mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsJobTest extends JobTestSupport {

    /**
     * The default locale is captured when the test object is built and restored afterwards, so a
     * language chosen here does not carry into later tests.
     */
    private final Locale locale = Locale.getDefault();
    /**
     * Newest controller first, because start inserts at index 0. The teardown therefore ends
     * activities in reverse order of creation.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Ends the screens first, so resetting the night mode cannot recreate them. */
    @After
    public void restore() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        Locale.setDefault(locale);
        // Night mode is a process-wide default and outlives the test unless it is reset. The
        // screens are already destroyed by this point.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void languageAndNightMode() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so Main sees first_time as false and stays open instead of
        // handing over to the first-time screen.
        prefs.edit().putBoolean("first_time", false).commit();
        MainActivity main = start(Robolectric.buildActivity(MainActivity.class));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent settingsIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());
        SettingsActivity settings = start(Robolectric.buildActivity(SettingsActivity.class, settingsIntent));
        // Before any choice, the screen runs in English.
        assertEquals("en", settings.getResources().getConfiguration().locale.getLanguage());

        // language: English, then "am", in the preference's dialog; login shows the chosen texts
        chooseLanguage(settings, 0);
        // Position 0 is English, and a login screen built afterwards shows the English title.
        assertEquals("Login", start(Robolectric.buildActivity(LoginActivity.class)).login_title_tv.getText().toString());
        // on each choice the app restarts the task as Main with this screen's own intent on top
        // (Robolectric drops startActivities, a monitor sees the root)
        List<Intent> started = new ArrayList<>();
        // Returning a non-null result from onStartActivity makes the instrumentation intercept the
        // start and record the intent, instead of launching the activity.
        Instrumentation.ActivityMonitor monitor = new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                started.add(intent);
                return new Instrumentation.ActivityResult(0, null);
            }
        };
        // The monitor is attached only around the second choice, so it catches just the restart
        // that choice causes.
        ShadowInstrumentation.getInstrumentation().addMonitor(monitor);
        chooseLanguage(settings, 1);
        ShadowInstrumentation.getInstrumentation().removeMonitor(monitor);
        assertEquals("am", prefs.getString("pref_key_lang", null));
        // Exactly one start reaches the monitor: the task root Main, flagged to clear the task.
        assertEquals(1, started.size());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertTrue((started.get(0).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Rebuilds settings from its previous intent, standing in for the copy the restart puts on
        // top of Main.
        settings = start(Robolectric.buildActivity(SettingsActivity.class, settings.getIntent()));
        // The rebuilt screen's configuration now uses the stored language "am".
        assertEquals("am", settings.getResources().getConfiguration().locale.getLanguage());
        assertEquals("ግባ", start(Robolectric.buildActivity(LoginActivity.class)).login_title_tv.getText().toString());

        // night mode switch; the main screen below (recreated too) keeps night mode on
        row(settings, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(prefs.getBoolean("pref_key_night_mode", false));
        // A freshly built Main reads the stored preference, and its nightModeSwitch is checked.
        assertTrue(start(Robolectric.buildActivity(MainActivity.class)).nightModeSwitch.isChecked());
    }

    /**
     * Records the controller before setup, which creates, starts and resumes the activity and
     * makes it visible, so restore ends it even if a later assertion fails.
     */
    private <T extends Activity> T start(ActivityController<T> controller) {
        screens.add(0, controller);
        return controller.setup().get();
    }

    /** Opens the language dialog and picks the choice at the given position. */
    private static void chooseLanguage(SettingsActivity settings, int position) {
        // Row 0 opens the language dialog. Idling the looper lets the dialog show before it is
        // read.
        row(settings, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Passes the position both as the item index and as its id. Idling afterwards lets the
        // preference change and its effects run.
        choices.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row the settings list shows at the given position. */
    private static View row(SettingsActivity settings, int position) {
        // The preference fragment is the one held in the R.id.settings container.
        PreferenceFragmentCompat fragment =
                (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        RecyclerView list = fragment.getListView();
        // The list is measured and laid out by hand so its view holders exist. 720 × 1280 px is
        // 360 × 640 dp at xhdpi's factor of 2, matching the test's qualifiers.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Gives the holder's view for that adapter position. Only positions that fit in the 1280
        // px height have a holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
