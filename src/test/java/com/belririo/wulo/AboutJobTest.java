/*
 * Opens the About screen and presses its three controls in turn, reading each outcome from the
 * Robolectric shadow. The feedback button starts an ACTION_SEND intent with one address in
 * EXTRA_EMAIL. The privacy-policy button starts an ACTION_VIEW intent whose data uses a browser
 * app's URL scheme. The toolbar's navigation button finishes the activity.
 */
package com.belririo.wulo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.belririo.wulo.Activity.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The About screen: feedback, privacy policy, toolbar back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AboutJobTest extends JobTestSupport {

    @Test
    public void aboutScreen() {
        // the drawer starts it with a plain intent (DrawerJobTest)
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();

        about.findViewById(R.id.about_feedback_btn).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call yields the
        // privacy-policy intent, not this one again.
        Intent feedback = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        assertArrayEquals(new String[] {"feedback@newsapp.example"},
                feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));

        about.findViewById(R.id.about_privacy_policy_btn).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("googlechrome://navigate?url=https://newsapp.example/privacy_policy.html", privacy.getDataString());

        Toolbar toolbar = about.findViewById(R.id.about_toolbar);
        navigationButton(toolbar).performClick();
        assertTrue(about.isFinishing());
    }

    /**
     * The navigation icon is found as a child rather than by an id: the first ImageButton child of
     * the toolbar is taken, so any earlier ImageButton child would be returned instead.
     */
    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        // Reached only when no child is an ImageButton, which fails the test with a clear message.
        throw new AssertionError("the toolbar has no navigation button");
    }
}
