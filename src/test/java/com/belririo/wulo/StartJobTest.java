/*
 * Covers a fresh install opened from the launcher. Main sees first_time unset, finishes in
 * onCreate and starts the first-time screen. That screen posts a preload 1000 ms later. The
 * preload stores one page of each of four categories, clears first_time and opens Main, which then
 * stays open. A second test stops the server first, expects the error panel, then restarts the
 * server and uses try again to finish the same path.
 */
package com.belririo.wulo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.belririo.wulo.Activity.FirstTimeScreenActivity;
import com.belririo.wulo.Activity.MainActivity;

import java.time.Duration;
import java.util.Arrays;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Start: a fresh install opened from the launcher preloads on the first-time screen, then opens Main. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartJobTest extends JobTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void freshInstallPreloadsAndOpensMain() {
        ActivityController<FirstTimeScreenActivity> screen = launchFreshInstall();
        FirstTimeScreenActivity first = screen.get();
        // The preload is posted for later (1000 ms), not run while the screen is created.
        assertNull(first.viewModel);
        // Completes the lifecycle after create, so the posted preload can be scheduled and run.
        screen.start().postCreate(null).resume().visible();
        // Advances main-looper time by the full 1000 ms delay, so the preload starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitUntil("the first-time screen to open Main", first::isFinishing);

        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("first_time", true));
        // The categories are stored after Main opens, so the counts are awaited: PAGE_SIZE for
        // normal news, 6 for politics, 6 for sport and 5 for business.
        waitUntil("the four categories stored", () -> storedIds("normal_news").size() == NewsServer.PAGE_SIZE
                && storedIds("politics_news").size() == 6 && storedIds("sport_news").size() == 6
                && storedIds("business_news").size() == 5);
        // Page one of each category, in its own table.
        assertEquals(Arrays.asList(41, 40, 39, 38, 37, 36, 33, 29, 22, 15), storedIds("normal_news"));
        // Like the normal_news list, each table holds its ids in descending order, newest first.
        assertEquals(Arrays.asList(34, 30, 23, 16, 9, 2), storedIds("politics_news"));
        assertEquals(Arrays.asList(35, 31, 24, 17, 10, 3), storedIds("sport_news"));
        assertEquals(Arrays.asList(32, 25, 18, 11, 4), storedIds("business_news"));
        assertOpensMain(first);
    }

    @Test
    public void serverDownShowsErrorAndTryAgainProceeds() {
        // The port is kept so the server can restart on the same address the app already uses.
        int port = server.port();
        server.stop();
        ActivityController<FirstTimeScreenActivity> screen = launchFreshInstall();
        FirstTimeScreenActivity first = screen.get();
        View errorPanel = first.findViewById(R.id.first_time_error_loading);
        // The error panel is hidden until a preload has failed.
        assertEquals(View.GONE, errorPanel.getVisibility());

        screen.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitUntil("the error panel", () -> errorPanel.getVisibility() == View.VISIBLE);
        // On failure the progress bar is hidden and nothing is started, so the screen waits for
        // the user.
        assertEquals(View.GONE, first.findViewById(R.id.first_time_main_progressBar).getVisibility());
        assertFalse(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // Replaces the server field with a new server on the old port before try again is pressed.
        server = NewsServer.start(port);
        first.findViewById(R.id.first_time_try_again_btn).performClick();
        waitUntil("the first-time screen to open Main", first::isFinishing);

        assertEquals(View.GONE, errorPanel.getVisibility());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("first_time", true));
        // Here only non-empty tables are required, since the exact pages are checked in the first
        // test.
        waitUntil("the four categories stored", () -> !storedIds("normal_news").isEmpty()
                && !storedIds("politics_news").isEmpty() && !storedIds("sport_news").isEmpty()
                && !storedIds("business_news").isEmpty());
        assertOpensMain(first);
    }

    /**
     * Opens the manifest's launcher activity with no preferences set; it hands over to the first-time
     * screen, returned just created.
     */
    private ActivityController<FirstTimeScreenActivity> launchFreshInstall() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher activity is Main itself, not the first-time screen.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Only created, because Main's finish in onCreate already decides the hand-over.
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class, launch).create();
        // An activity that finishes in onCreate goes straight to onDestroy.
        assertTrue(launcher.get().isFinishing());
        launcher.destroy();
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(FirstTimeScreenActivity.class.getName(), next.getComponent().getClassName());
        // Returned only created, so each test drives the remaining lifecycle steps itself, after
        // its own checks.
        return Robolectric.buildActivity(FirstTimeScreenActivity.class, next).create();
    }

    /** The first-time screen started Main, which now stays open. */
    private void assertOpensMain(FirstTimeScreenActivity first) {
        // Takes the Main intent the first-time screen started. With first_time now false, a Main
        // built from it does not finish in onCreate.
        Intent toMain = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).create();
        assertFalse(main.get().isFinishing());
        // Destroys the Main built for the check once it is done.
        main.destroy();
    }
}
