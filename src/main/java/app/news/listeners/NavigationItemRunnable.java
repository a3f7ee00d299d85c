/*
 * Carries out the action for one navigation menu item on the main activity. The item id fixed at
 * construction picks which caller-supplied intent to start, or it builds a feedback email or
 * store-rating intent on the spot. An id that matches none of the branches does nothing.
 */
package app.news.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.belririo.wulo.Activity.MainActivity;
import com.belririo.wulo.R;

import java.util.List;

public class NavigationItemRunnable implements Runnable {
    
    public final MainActivity activity;
    /**
     * Compared against the R.id navigation ids in run, and set once when the runnable is created.
     */
    public final int menuItemId;
    public final Intent newsSourceIntent;
    public final Intent bookmarksIntent;
    public final Intent aboutIntent;
    public final Intent settingsIntent;
    public final Intent loginIntent;

    public NavigationItemRunnable(MainActivity activity, int menuItemId, Intent newsSourceIntent, Intent bookmarksIntent, Intent aboutIntent, Intent settingsIntent, Intent loginIntent) {
        this.activity = activity;
        this.menuItemId = menuItemId;
        this.newsSourceIntent = newsSourceIntent;
        this.bookmarksIntent = bookmarksIntent;
        this.aboutIntent = aboutIntent;
        this.settingsIntent = settingsIntent;
        this.loginIntent = loginIntent;
    }

    @Override
    public void run() {
        if (menuItemId == R.id.nav_news_source) {
            activity.startActivity(newsSourceIntent);
        }
        else if (menuItemId == R.id.nav_bookmarks) {
            activity.startActivity(bookmarksIntent);
        }
        else if (menuItemId == R.id.nav_feedback) {
            // Feedback builds a plain-text send intent with the address, the subject and an empty
            // body, the same intent the about screen's feedback listener builds.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@newsapp.example" });
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback On 24 News");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(intent, 0);
            ResolveInfo info = null;
            // The last Gmail-like match wins. When nothing matches, the intent stays implicit and
            // the system picks the handler.
            for (ResolveInfo i : resInfo) {
                if (i.activityInfo.packageName.endsWith(".gm") || i.activityInfo.name.toLowerCase().contains("gmail"))
                    info = i;
            }
            if (info != null) {
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
            activity.startActivity(intent);
        }
        else if (menuItemId == R.id.nav_about_us) {
            activity.startActivity(aboutIntent);
        }
        else if (menuItemId == R.id.nav_settings) {
            activity.startActivity(settingsIntent);
        }
        else if (menuItemId == R.id.nav_login) {
            activity.startActivity(loginIntent);
        }
        else if (menuItemId == R.id.nav_rate_us) {
            // The market scheme opens the installed store app straight to this package's listing.
            Uri uri = Uri.parse(new StringBuilder("market://details?id=").append(activity.getPackageName()).toString());
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store out of this app's back stack once the user leaves it, and
            // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // Without a store app the market link throws ActivityNotFoundException, so the catch
            // opens the same listing through the Play Store web address.
            try {
                activity.startActivity(i);
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString())));
            }
        }
    }
}
