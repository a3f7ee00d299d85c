package com.belririo.wulo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.belririo.wulo.Db.NewsRoomDatabase;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Glue shared by the job tests: a fresh stand-in news server the app is pointed at, a fresh database,
 * and waiting for background work to post back to the main thread.
 */
public abstract class JobTestSupport {
    protected NewsServer server;

    @Before
    public void startServer() throws Exception {
        // The view models' static factory keeps the Application of an earlier test in this JVM.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // A fresh database, made for this test's application before work an earlier test left can.
        NewsRoomDatabase.instance = null;
        NewsRoomDatabase.getInstance(RuntimeEnvironment.getApplication());
        server = NewsServer.start();
        System.setProperty("wulo.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("wulo.baseUrl");
        server.stop();
    }

    /**
     * Runs the main looper, its clock 10 ms a step so that frames and short delays run, until the
     * condition holds, for at most 20 seconds.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }
}
