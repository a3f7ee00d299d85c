/*
 * Checks the two items of the popup behind a business row's options button: item 0 must start a
 * view of the article's page and item 1 must store the article as a bookmark. The expected
 * headline and page come from the server's first business page, fetched directly, and must match
 * the first row the business tab lays out. The popup is taken as Robolectric's latest popup window
 * and its ListView is found by a recursive search, so each item is clicked as a tap on it would
 * be.
 */
package com.belririo.wulo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belririo.wulo.Activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A category row's "⋮" popup: open in browser, add to bookmark. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ItemMenuJobTest extends JobTestSupport {

    @Test
    public void rowMenuOpensBrowserAndAddsBookmark() throws Exception {
        // The server's first business article is expected as the list's top row, which the
        // headline check below confirms before the menu is used.
        JsonObject article = serverNews("Business").get(0).getAsJsonObject();
        String headline = article.get("news_headline").getAsString();
        String page = article.get("news_page").getAsString();

        skipFirstTimeScreen();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 is the business tab.
        main.<TabLayout>findViewById(R.id.activity_main_tablayout).getTabAt(4).select();
        RecyclerView list = main.findViewById(R.id.local_business_recycler_view);
        waitUntil("the business list", () -> {
            list.scrollToPosition(0); // the first rows can arrive after the footer row and leave the list on it
            // The row must also have a headline view, so a footer row at position 0 does not
            // count.
            return list.getLayoutManager().findViewByPosition(0) != null
                    && list.getLayoutManager().findViewByPosition(0).findViewById(R.id.news_list_view_headline) != null;
        });
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals(headline, row.<TextView>findViewById(R.id.news_list_view_headline).getText().toString());

        // Shows the popup that clickPopupItem waits for.
        row.findViewById(R.id.newsListViewOptions).performClick();
        clickPopupItem(0);
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        // Either data string passes: the page behind the Chrome navigate prefix or the page alone;
        // the assertion message prints the actual one.
        assertTrue(browse.getDataString(), browse.getDataString().equals("googlechrome://navigate?url=" + page)
                || browse.getDataString().equals(page));

        // Opened again for the second item; clickPopupItem then takes the latest popup window, the
        // one this click showed.
        row.findViewById(R.id.newsListViewOptions).performClick();
        clickPopupItem(1);
        // The bookmark is written off the main thread, so bookmarked() is polled until a row for
        // this headline exists.
        waitUntil("the bookmark stored", () -> bookmarked(headline) != null);
        assertEquals(page, bookmarked(headline).newsPage);
    }

    /** Taps an item of the popup menu that is showing, as the user would. */
    private static void clickPopupItem(int position) {
        // Waits until a popup exists and is showing, in case the click only posts the show to the
        // looper.
        waitUntil("the popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        // Passing the adapter's id for the position reaches the list's item listener as a tap
        // would; no row view is passed.
        items.performItemClick(null, position, items.getItemIdAtPosition(position));
    }

    /**
     * Depth-first search returning the first ListView met, or null when the tree holds none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
