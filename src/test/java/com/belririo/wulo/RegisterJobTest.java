/*
 * Drives registration from the login screen's register link through three attempts on one screen.
 * First comes a password mismatch, caught on the screen. Then comes a name the server already
 * holds, answered by the server's toast. Last comes a success that stores the login and opens
 * Main. A fourth case points the base URL at a missing path and expects the screen's network error
 * in a snackbar, with the screen left open.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Register, reached from the login screen: password mismatch, a taken name, then success. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegisterJobTest extends JobTestSupport {

    @Test
    public void registerFromLogin() throws Exception {
        // Registers "carol" on the server first, so the second attempt meets a taken name.
        registerOnServer("carol", "pw");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.text_link_to_register_tv).performClick();
        // Reads the intent the register link started and builds the register screen from it.
        Intent registerIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), registerIntent.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, registerIntent).setup().get();
        EditText user = register.findViewById(R.id.username_register_input_et);
        EditText password = register.findViewById(R.id.password_register_input_et);
        EditText confirm = register.findViewById(R.id.confirm_register_password_input_et);
        TextView confirmError = register.findViewById(R.id.confirm_register_password_input_error);
        View button = register.findViewById(R.id.register_btn);

        // mismatch: its error, nothing sent (else "bob" would be taken below)
        user.setText("bob");
        password.setText("one");
        confirm.setText("two");
        button.performClick();
        assertEquals(View.VISIBLE, confirmError.getVisibility());
        // The error text must equal the screen's own passwordMismatchMessage field.
        assertEquals(register.passwordMismatchMessage, confirmError.getText().toString());

        // a taken name: the server's message
        user.setText("carol");
        // Now matches the password "one", so this attempt passes the screen's own check and
        // reaches the server.
        confirm.setText("one");
        // Runs pending main-looper work before the click, so the click starts from a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        waitUntil("taken-name toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is the server's message, with the name filled in.
        assertEquals("User name carol is already taken", ShadowToast.getTextOfLatestToast());
        // With the passwords now matching, the mismatch error from the first attempt is hidden
        // again.
        assertEquals(View.GONE, confirmError.getVisibility());
        assertFalse(register.isFinishing());

        // success
        user.setText("bob");
        button.performClick();
        // Peeks without removing the intent, so it can still be taken on the next line.
        waitUntil("main screen", () -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals("Registered as bob", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(register.isFinishing());
        // A successful registration also logs in: LOGIN_STATUS is true and LOGIN_USER_NAME is the
        // new name.
        assertTrue(prefs.getBoolean("LOGIN_STATUS", false));
        assertEquals("bob", prefs.getString("LOGIN_USER_NAME", null));

        // an error status with no body (a page the server lacks): the network error, as with no server
        System.setProperty("wulo.baseUrl", server.baseUrl() + "gone/");
        // Built with no intent, as a register screen opened directly.
        RegisterActivity broken = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        broken.<EditText>findViewById(R.id.username_register_input_et).setText("dave");
        broken.<EditText>findViewById(R.id.password_register_input_et).setText("pw");
        broken.<EditText>findViewById(R.id.confirm_register_password_input_et).setText("pw");
        broken.findViewById(R.id.register_btn).performClick();
        // The snackbar's text view is found by the material library's snackbar_text id. It must
        // hold the screen's networkErrorMessage.
        waitUntil("the network error", () -> texts(broken.getWindow().getDecorView(),
                com.google.android.material.R.id.snackbar_text).contains(broken.networkErrorMessage));
        // The progress bar is hidden again after the failure.
        assertEquals(View.GONE, broken.findViewById(R.id.register_progressBar).getVisibility());
        assertFalse(broken.isFinishing());
    }
}
