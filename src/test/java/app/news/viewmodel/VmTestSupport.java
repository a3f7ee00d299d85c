package app.news.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reading LiveData, rows and the stand-in server's data for the view-model tests. */
public final class VmTestSupport {

    private VmTestSupport() {
    }

    /** Every value the LiveData delivers, in order. */
    public static <T> List<T> record(LiveData<T> live) {
        // The observer appends while waits read, and the synchronized list keeps that consistent
        // if they run on different threads.
        List<T> values = Collections.synchronizedList(new ArrayList<>());
        // observeForever also makes the LiveData active. A value it already holds is delivered
        // first.
        live.observeForever(values::add);
        return values;
    }

    public static String last(List<String> values) {
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    /** The ids of the loaded rows of the current paged list (empty before the first one). */
    public static List<Integer> ids(LiveData<? extends PagedList<?>> list) {
        List<Integer> ids = new ArrayList<>();
        PagedList<?> paged = list.getValue();
        if (paged != null) {
            // snapshot() gives null for placeholder positions not yet loaded, and those are
            // skipped.
            for (Object item : paged.snapshot()) {
                if (item != null) {
                    try {
                        // The lists hold different row types, so the public int field "id" is read
                        // reflectively. A row without that field fails the test.
                        ids.add(item.getClass().getField("id").getInt(item));
                    } catch (ReflectiveOperationException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        return ids;
    }

    /** Ids of the stand-in server's first page for a field value, newest first, from its data file. */
    public static List<Integer> pageOne(String field, String value) {
        JsonObject data = new JsonParser().parse(new InputStreamReader(
                VmTestSupport.class.getClassLoader().getResourceAsStream("newsserver/news-data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("articles")) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                ids.add(e.getAsJsonObject().get("id").getAsInt());
            }
        }
        // Newest first means descending id.
        ids.sort(Collections.reverseOrder());
        // The result holds at most PAGE_SIZE ids. A value with fewer matches, such as 3, returns
        // all of them.
        return ids.subList(0, Math.min(newsserver.NewsServer.PAGE_SIZE, ids.size()));
    }
}
