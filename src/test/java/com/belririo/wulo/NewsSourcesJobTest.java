/*
 * Checks that the news source screen, opened from the drawer, lists every source the server
 * returns, in the same order. The expected names come straight from the server through
 * postToServer and are sorted by id, newest first. The test then opens Main, fires the drawer's
 * news source item and builds the started screen from that intent. It waits for the list to fill,
 * then compares its names with the server's in order.
 */
package com.belririo.wulo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belririo.wulo.Activity.MainActivity;
import com.belririo.wulo.Activity.NewsSourceActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The news sources screen from the drawer lists the sources the server has. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsSourcesJobTest extends JobTestSupport {

    @Test
    public void sourcesFromTheServerAreListed() throws Exception {
        List<String> expected = serverSourceNamesNewestFirst();
        // With only one source the order check would prove nothing, so the test needs at least
        // two.
        assertTrue(expected.size() > 1);
        // Without this, a fresh Main finishes in onCreate and hands over to the first-time screen,
        // as StartJobTest shows.
        skipFirstTimeScreen();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_news_source, 0);
        // Runs main-looper work posted up to 300 ms ahead, so a start that waits for the drawer
        // has happened before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent drawerIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsSourceActivity.class.getName(), drawerIntent.getComponent().getClassName());

        // The screen is built from the drawer's own intent, so it gets whatever extras Main put on
        // it.
        NewsSourceActivity screen = Robolectric.buildActivity(NewsSourceActivity.class, drawerIntent).setup().get();
        RecyclerView list = screen.findViewById(R.id.news_source_recyclerview);
        // Rows arrive after the screen is created, so comparing before the count matches would see
        // a partial list.
        waitUntil("the sources listed", () -> names(list).size() == expected.size());
        assertEquals(expected, names(list));
    }

    /**
     * Walks positions from 0 until the first one with no view, so only rows that are laid out
     * count. With three sources all on screen, positions 0 to 2 give views, position 3 gives null
     * and the loop stops.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getLayoutManager().findViewByPosition(i) != null; i++) {
            names.add(list.getLayoutManager().findViewByPosition(i).<TextView>findViewById(R.id.news_source_name).getText().toString());
        }
        return names;
    }

    /** The source names the server's getNewsSource.php serves, in the screen's order (newest id first). */
    private List<String> serverSourceNamesNewestFirst() {
        List<JsonElement> sources = new ArrayList<>();
        // The body is empty. The JSON array is copied into a list so it can be sorted.
        postToServer("getNewsSource.php", RequestBody.create(null, new byte[0])).getAsJsonArray().forEach(sources::add);
        // The comparator subtracts the first id from the second. For ids 5 and 2 it returns 2 - 5
        // = -3, so 5 comes before 2.
        sources.sort((a, b) -> b.getAsJsonObject().get("id").getAsInt() - a.getAsJsonObject().get("id").getAsInt());
        List<String> names = new ArrayList<>();
        for (JsonElement source : sources) {
            names.add(source.getAsJsonObject().get("source_name").getAsString());
        }
        return names;
    }
}
