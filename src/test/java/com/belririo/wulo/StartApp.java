package com.belririo.wulo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start"): the host's part only. Starts the stand-in news server, points the
 * app at it, launches the manifest's launcher activity as a fresh install would, follows the activities
 * the app itself starts, lets the work finish, prints what the last screen shows and saves it as
 * target/start-screen.png. Run with {@code mvn -B -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends JobTestSupport {

    @Test
    public void start() throws Exception {
        // The activity the manifest marks as launcher, as a fresh install opens it.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // Each screen waits up to 20 s for its next start; the chain ends at the first screen that
        // starts none.
        while (intent != null) {
            System.out.println("start: " + intent.getComponent().getClassName());
            activity = launch(intent);
            intent = next(activity);
        }
        final Activity shown = activity;
        settle(shown);
        System.out.println("The screen shows:");
        // This is this class's texts(View, List), not the one called with an id.
        for (String text : texts(shown.getWindow().getDecorView(), new ArrayList<>())) {
            System.out.println("  " + text);
        }
        View root = shown.getWindow().getDecorView();
        // The decor view is 720 x 1280 px from the qualifiers; NATIVE graphics mode makes draw
        // give real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which is the project root under Maven.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity this one starts, while it runs for up to 20 seconds; null if none. */
    private static Intent next(Activity activity) {
        final Intent[] started = new Intent[1];
        try {
            // getNextStartedActivity takes the intent off the queue, so it is kept in the array
            // the lambda may write. waitUntil throws AssertionError on timeout.
            waitUntil("a next activity", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        } catch (AssertionError none) {
            return null;
        }
        return started[0];
    }

    /** Visible texts in drawing order. */
    private static List<String> texts(View view, List<String> out) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are skipped, and line breaks become spaces, so each text prints on one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    /** Runs the main looper until the visible texts stay the same for a second of looper time (60 s at most). */
    private static void settle(Activity activity) {
        List<String> last = new ArrayList<>();
        long end = System.currentTimeMillis() + 60000;
        // stable counts unchanged 100 ms steps in a row, so 10 means one second of looper time.
        // The 60 s cap is wall-clock time. A screen with no text counts from the first step,
        // because last starts empty.
        for (int stable = 0; stable < 10 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<String> now = texts(activity.getWindow().getDecorView(), new ArrayList<>());
            stable = now.equals(last) ? stable + 1 : 0;
            last = now;
        }
    }
}
