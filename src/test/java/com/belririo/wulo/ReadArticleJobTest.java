/*
 * Follows one article from the home screen into the reader. The expected article is the first
 * Politics item from serverNews, and its read count is noted before anything opens. The test
 * clicks the first politics card and checks that the started intent carries that article's fields.
 * It builds the reader from that intent and checks the shown fields. It then polls the server
 * until the read count has gone up by exactly one. Last, it clicks the bookmark twice and checks
 * both the stored bookmark and the icon after each click.
 */
package com.belririo.wulo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belririo.wulo.Activity.MainActivity;
import com.belririo.wulo.Activity.ReadNewsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reading an article opened from a home section: fields, read count on the server, bookmark toggle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReadArticleJobTest extends JobTestSupport {

    @Test
    public void articleIsShownCountedAndBookmarkToggles() throws Exception {
        JsonObject article = serverNews("Politics").get(0).getAsJsonObject();
        String headline = article.get("news_headline").getAsString();
        // The count is taken before the reader opens, so the later check can require exactly one
        // more.
        int readCount = article.get("news_read_num").getAsInt();

        skipFirstTimeScreen();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView politics = main.findViewById(R.id.home_politics_recyclerview);
        // The section loads after Main is set up, so the card at position 0 is awaited before it
        // is read.
        waitUntil("the politics section", () -> politics.getLayoutManager().findViewByPosition(0) != null);
        View card = politics.getLayoutManager().findViewByPosition(0);
        // Confirms that the first card is the same article as the server's first Politics item,
        // which the rest of the test relies on.
        assertEquals(headline, ((TextView) card.findViewById(R.id.home_news_list_view_image_headline)).getText().toString());
        card.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadNewsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(article.get("id").getAsString(), open.getStringExtra("news_id"));
        // Each pair is {intent extra, JSON field}. For example, the extra "image_url" must equal
        // the article's "news_image" field.
        for (String[] extra : new String[][] {{"image_url", "news_image"}, {"news_source_logo", "news_source_logo"},
                {"news_page", "news_page"}}) {
            assertEquals(article.get(extra[1]).getAsString(), open.getStringExtra(extra[0]));
        }

        ReadNewsActivity reader = Robolectric.buildActivity(ReadNewsActivity.class, open).setup().get();
        assertEquals(headline, reader.<TextView>findViewById(R.id.view_news_view_headline).getText().toString());
        assertEquals(article.get("news").getAsString(),
                reader.<TextView>findViewById(R.id.view_news_main_news).getText().toString());
        assertEquals(article.get("news_time").getAsString(),
                reader.<TextView>findViewById(R.id.view_news_view_time).getText().toString());
        // The source name is shown with an "@" in front of the server's value.
        assertEquals("@" + article.get("news_source_name").getAsString(),
                reader.<TextView>findViewById(R.id.view_news_source_name).getText().toString());

        // Polls the server, because the count is updated after the reader is set up. A second
        // count from the same opening would fail the equality.
        waitUntil("the read count on the server",
                () -> serverNews("Politics").get(0).getAsJsonObject().get("news_read_num").getAsInt() == readCount + 1);

        ImageView bookmark = reader.findViewById(R.id.view_news_book_mark);
        bookmark.performClick();
        // Both must hold: a stored bookmark under the headline, and an icon created from
        // bookmark_active. Shadows can tell which resource a drawable was created from.
        waitUntil("the bookmark stored and shown", () -> bookmarked(headline) != null
                && shadowOf(bookmark.getDrawable()).getCreatedFromResId() == R.drawable.bookmark_active);
        // The second click must undo both the stored bookmark and the icon.
        bookmark.performClick();
        waitUntil("the bookmark removed and shown", () -> bookmarked(headline) == null
                && shadowOf(bookmark.getDrawable()).getCreatedFromResId() == R.drawable.bookmark);
    }
}
