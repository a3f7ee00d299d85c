/*
 * Walks the login screen through an empty field, a wrong password, a success and a network
 * failure. A user is registered on the server directly, the drawer's login item is picked on Main,
 * and the intent Main started is used to build LoginActivity. An empty user name must show the
 * field error and send nothing, a wrong password must show the invalid-credentials message, and a
 * password padded with spaces must log in, start Main, finish the screen and save the login in the
 * default preferences. Last, pointing the base URL at a path the server lacks must end in the
 * network-error snackbar.
 */
package com.belririo.wulo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.belririo.wulo.Activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Login, reached from the drawer: an empty field, a wrong password, then success. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginJobTest extends JobTestSupport {

    @Test
    public void loginFromTheDrawer() throws Exception {
        // Registered before the app starts, so the correct password later is accepted.
        registerOnServer("alice", "secret");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // With first_time false, Main opens its main screen instead of the first-time screen.
        prefs.edit().putBoolean("first_time", false).commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_login, 0);
        // 300 ms of looper time lets the drawer's delayed start of the login screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent loginIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        // Built from the captured intent, so the screen gets whatever extras Main put on it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        EditText user = login.findViewById(R.id.username_login_input_et);
        EditText password = login.findViewById(R.id.password_login_input_et);
        TextView userError = login.findViewById(R.id.username_login_input_error);
        TextView failed = login.findViewById(R.id.login_failed_tv);
        View button = login.findViewById(R.id.login_btn);

        // empty user name: its error shows and nothing is sent (the server would answer "failed")
        password.setText("secret");
        // Clicked with the user name still empty.
        button.performClick();
        assertEquals(View.VISIBLE, userError.getVisibility());
        assertEquals(login.requiredFieldMessage, userError.getText().toString());
        // A progress bar that stays hidden shows no request was begun.
        assertEquals(View.GONE, login.findViewById(R.id.login_progressBar).getVisibility());
        // Half a second of real time with the looper idled over and over gives any answer room to
        // arrive; the failure text must still be hidden after it.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, failed.getVisibility());

        // wrong password
        user.setText("alice");
        password.setText("wrong");
        button.performClick();
        // The answer comes from a background call, so the test polls until the failure text shows.
        waitUntil("login failed", () -> failed.getVisibility() == View.VISIBLE);
        assertEquals(login.invalidCredentialsMessage, failed.getText().toString());
        // The user-name error of the first attempt must be cleared now that the field is filled.
        assertEquals(View.GONE, userError.getVisibility());
        // peek leaves the started activity in the queue, so later checks can still take it.
        assertEquals(null, shadowOf(login).peekNextStartedActivity());

        // success
        password.setText(" secret ");
        // The padded password is still expected to log in, so the spaces around it must not count.
        button.performClick();
        // Polled with peek so the intent stays queued for the check that follows.
        waitUntil("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Read from the same default preferences the app uses, after the successful login.
        assertTrue(prefs.getBoolean("LOGIN_STATUS", false));
        assertEquals("alice", prefs.getString("LOGIN_USER_NAME", null));

        // an error status with no body (a page the server lacks): the network error, as with no server
        System.setProperty("wulo.baseUrl", server.baseUrl() + "gone/");
        // A fresh login screen, built after the property points requests at a path the server
        // lacks.
        LoginActivity broken = Robolectric.buildActivity(LoginActivity.class).setup().get();
        broken.<EditText>findViewById(R.id.username_login_input_et).setText("alice");
        broken.<EditText>findViewById(R.id.password_login_input_et).setText("secret");
        broken.findViewById(R.id.login_btn).performClick();
        // The snackbar text is searched for across the whole decor view, and the expected message
        // comes from the activity itself.
        waitUntil("the network error", () -> texts(broken.getWindow().getDecorView(),
                com.google.android.material.R.id.snackbar_text).contains(LoginActivity.getNetworkErrorMessage(broken)));
        // After the failure the progress bar is hidden again and the screen stays open.
        assertEquals(View.GONE, broken.findViewById(R.id.login_progressBar).getVisibility());
        assertFalse(broken.isFinishing());
    }
}
