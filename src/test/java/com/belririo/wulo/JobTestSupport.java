package com.belririo.wulo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.news.api.NewsApi;
import app.news.model.NewsArticle;

import com.belririo.wulo.Api.App;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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

    /** Marks the first-time preload as done, so that the app opens on its main screen. */
    protected static void skipFirstTimeScreen() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("first_time", false).commit();
    }

    /** The ids stored in a table, newest first. */
    protected static List<Integer> storedIds(String table) {
        List<Integer> ids = new ArrayList<>();
        try (Cursor c = NewsRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getWritableDatabase().query("SELECT id FROM " + table + " ORDER BY id DESC")) {
            while (c.moveToNext()) {
                ids.add(c.getInt(0));
            }
        }
        return ids;
    }

    /** Runs database work off the main thread, as Room requires, and waits for it. */
    public static void inBackground(Runnable work) {
        Thread thread = new Thread(work);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The bookmark stored under a headline, or null. */
    protected static NewsArticle bookmarked(String headline) {
        AtomicReference<NewsArticle> found = new AtomicReference<>();
        inBackground(() -> found.set(NewsRoomDatabase.getInstance(RuntimeEnvironment.getApplication())
                .getNewsDao().getBookmarkByHeadline(headline)));
        return found.get();
    }

    /** The listener a screen installed on its SwipeRefreshLayout, as a pull would call it. */
    protected static SwipeRefreshLayout.OnRefreshListener onRefreshListener(SwipeRefreshLayout swipe) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(swipe);
    }

    /** Texts of the views with this id under root, in layout order. */
    protected static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }

    /**
     * What every paged news list does: a holder whose card was hidden for a row with a blank headline
     * shows its card again when it is reused for a normal row, and once the end of the list has loaded
     * the footer row shows neither the spinner nor the retry button. The list shows the table's rows.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static void assertCardsReusedAndFooterSettles(RecyclerView list, String table) {
        RecyclerView.Adapter adapter = list.getAdapter();
        NewsRoomDatabase database = NewsRoomDatabase.getInstance(RuntimeEnvironment.getApplication());
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE " + table
                + " SET news_headline = ' ' WHERE id = (SELECT MAX(id) FROM " + table + ")");
        database.getInvalidationTracker().refreshVersionsAsync();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 1);
        View card = holder.itemView.findViewById(R.id.news_list_view_cardview);
        waitUntil(table + ": the blank row's card hidden", () -> {
            adapter.bindViewHolder(holder, 0);
            return card.getVisibility() == View.GONE;
        });
        adapter.bindViewHolder(holder, 1);
        assertEquals(table, View.VISIBLE, card.getVisibility());

        waitUntil(table + ": the footer settled once the end has loaded", () -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
            return footer != null && footer.getItemViewType() == 0
                    && footer.itemView.findViewById(R.id.progressBarLoadMore11).getVisibility() == View.GONE
                    && footer.itemView.findViewById(R.id.news_list_retry_btn).getVisibility() == View.GONE;
        });
    }

    /** Registers a user on the stand-in server directly, as an earlier sign-up would have. */
    protected static void registerOnServer(String userName, String password) throws IOException {
        App.buildRetrofit().create(NewsApi.class).registerUser(userName, password).execute();
    }

    /** Page 1 of a category as the server's getAllNews.php serves it now. */
    protected JsonArray serverNews(String category) {
        return postToServer("getAllNews.php", new FormBody.Builder().add("page", "1").add("news_category", category).build())
                .getAsJsonArray();
    }

    /** A raw request to the stand-in server, bypassing the app, and its JSON answer. */
    protected JsonElement postToServer(String path, RequestBody form) {
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
