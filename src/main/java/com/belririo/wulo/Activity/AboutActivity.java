/*
 * Sets up the About screen's toolbar back arrow and two buttons, each handing this activity to a
 * listener from app.news.listeners. openUrl lets callers open a link through the reader activity's
 * static openInChrome.
 */
package com.belririo.wulo.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belririo.wulo.R;

import app.news.listeners.AboutBackClickListener;
import app.news.listeners.FeedbackClickListener;
import app.news.listeners.PrivacyPolicyClickListener;

/**
 * About screen: back arrow, feedback e-mail and privacy policy link.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar toolbar = findViewById(R.id.about_toolbar);
        // The listener gets this activity, so it can act on the screen when the arrow is tapped.
        toolbar.setNavigationOnClickListener(new AboutBackClickListener(this));

        findViewById(R.id.about_feedback_btn).setOnClickListener(new FeedbackClickListener(this));
        findViewById(R.id.about_privacy_policy_btn).setOnClickListener(new PrivacyPolicyClickListener(this));
    }

    // Same Chrome-then-browser opening as the reader.
    public void openUrl(String url) {
        // Delegates to a static method on ReadNewsActivity, so no reader screen is started.
        ReadNewsActivity.openInChrome(this, url);
    }
}
