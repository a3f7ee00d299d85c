/*
 * Opens an email composer for feedback from the about screen, and prefers a Gmail app when one can
 * handle the intent.
 */
package app.news.listeners;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.belririo.wulo.Activity.AboutActivity;

import java.util.List;

public class FeedbackClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public FeedbackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@newsapp.example" });
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback On 24 News");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        // Lists every activity that can take the send intent, so that a Gmail entry can be picked
        // out.
        List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(intent, 0);
        ResolveInfo info = null;
        // The loop doesn't stop at a match, so when several entries look like Gmail, the last one
        // listed wins.
        for (ResolveInfo i : resInfo) {
            if (i.activityInfo.packageName.endsWith(".gm") || i.activityInfo.name.toLowerCase().contains("gmail"))
                info = i;
        }
        // With no match the intent stays implicit, and the system chooses the handler or lets the
        // user choose.
        if (info != null) {
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        activity.startActivity(intent);
    }
}
