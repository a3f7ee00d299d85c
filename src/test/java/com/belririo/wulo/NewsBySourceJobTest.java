/*
 * Follows a tap on the source name of the first business row into the by-source screen and checks
 * it end to end. The source is read from that row, the started intent builds
 * ViewNewsBySourceActivity, and its toolbar title and laid-out rows must match the source and the
 * server's first page for it. A read-count increment posted straight to the server must appear
 * after a refresh; then the shared list checks from JobTestSupport run on the viewNewsBySource
 * table, and the toolbar's navigation button must finish the screen.
 */
package com.belririo.wulo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belririo.wulo.Activity.MainActivity;
import com.belririo.wulo.Activity.ViewNewsBySourceActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;

import okhttp3.FormBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** News by source, opened from a source tap in a category list: list, title, refresh, back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsBySourceJobTest extends JobTestSupport {

    @Test
    public void sourceListShowsOnlyThatSourceRefreshesAndGoesBack() throws Exception {
        skipFirstTimeScreen();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 is the business tab.
        main.<TabLayout>findViewById(R.id.activity_main_tablayout).getTabAt(4).select();
        RecyclerView business = main.findViewById(R.id.local_business_recycler_view);
        // The first rows can arrive after the footer row and leave a list scrolled to it.
        waitUntil("the business list", () -> {
            business.scrollToPosition(0);
            // A source view at position 0 means a news row, not the footer, is laid out there.
            return row(business, 0, R.id.news_list_view_source_name) != null;
        });
        TextView sourceName = row(business, 0, R.id.news_list_view_source_name);
        // The shown name carries one leading character, the "@" that replaceFirst strips below, so
        // "@Local" gives "Local".
        String source = sourceName.getText().toString().substring(1);
        sourceName.performClick();
        // Read with no idling, so the tap must start the screen at once.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewNewsBySourceActivity.class.getName(), open.getComponent().getClassName());

        // Built from the captured intent, so the screen gets the source Main passed.
        ViewNewsBySourceActivity screen = Robolectric.buildActivity(ViewNewsBySourceActivity.class, open).setup().get();
        Toolbar toolbar = screen.findViewById(R.id.activity_view_news_by_resource_toolbar);
        assertEquals(source, toolbar.getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.local_viewNewsBySource_recycler_view);
        // Fetched from the server directly, to compare with what the screen loads for the same
        // source.
        JsonArray expected = serverPageOne(source);
        waitUntil("the source's articles", () -> {
            list.scrollToPosition(0);
            // Two laid-out rows are awaited so the loop below compares at least two.
            return row(list, 0, R.id.news_list_view_headline) != null && row(list, 1, R.id.news_list_view_headline) != null;
        });
        // Compares each row laid out right now, in order, with the same index of the server page;
        // rows off screen are not checked.
        for (int i = 0; row(list, i, R.id.news_list_view_headline) != null; i++) {
            assertEquals(expected.get(i).getAsJsonObject().get("news_headline").getAsString(),
                    row(list, i, R.id.news_list_view_headline).getText().toString());
            assertEquals(source, row(list, i, R.id.news_list_view_source_name).getText().toString().replaceFirst("^@", ""));
        }

        // Taken before the increment, so the refreshed top row must show readCount + 1, e.g. 7
        // becomes 8.
        String topId = expected.get(0).getAsJsonObject().get("id").getAsString();
        int readCount = expected.get(0).getAsJsonObject().get("news_read_num").getAsInt();
        // Sent past the app, so only a refresh can bring the new count into the list.
        postToServer("submitReadNewsCountNumber.php", new FormBody.Builder().add("news_id", topId).build());
        SwipeRefreshLayout swipe = screen.findViewById(R.id.local_viewNewsBySource_swipe_refresh);
        // Sets the spinner as the pull gesture would, then calls the listener directly.
        swipe.setRefreshing(true);
        onRefreshListener(swipe).onRefresh();
        // Both the stopped spinner and the new count are required, so a stale list cannot pass.
        waitUntil("the refreshed read count", () -> {
            list.scrollToPosition(0);
            return !swipe.isRefreshing() && row(list, 0, R.id.news_list_read_num) != null
                    && row(list, 0, R.id.news_list_read_num).getText().toString().equals(String.valueOf(readCount + 1));
        });

        // The shared checks run on the table this screen fills.
        assertCardsReusedAndFooterSettles(list, "viewNewsBySource");

        // The toolbar's navigation button is an ImageButton child, so clicking every such child
        // presses it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    /** A view of the row at an adapter position, if that row is laid out. */
    private static TextView row(RecyclerView list, int position, int id) {
        // findViewByPosition gives null for a position not laid out, so callers get null both then
        // and when the row lacks the view.
        View child = list.getLayoutManager().findViewByPosition(position);
        return child == null ? null : child.findViewById(id);
    }

    /** Page 1 of the source as the server's getAllNewsBySource.php serves it now. */
    private JsonArray serverPageOne(String source) {
        return postToServer("getAllNewsBySource.php", new FormBody.Builder().add("page", "1").add("source_name", source).build())
                .getAsJsonArray();
    }
}
