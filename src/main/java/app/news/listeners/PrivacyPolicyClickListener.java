/*
 * Opens the privacy policy web page through the about activity's openUrl whenever the bound view
 * is clicked.
 */
package app.news.listeners;

import android.view.View;

import com.belririo.wulo.Activity.AboutActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public PrivacyPolicyClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openUrl("https://newsapp.example/privacy_policy.html");
    }
}
