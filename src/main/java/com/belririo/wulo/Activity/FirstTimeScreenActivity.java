/*
 * Runs the first-launch loading screen. The logo slides up, and one second later a
 * FirstTimeContinueRunnable runs with this activity; the try-again button gets a listener built
 * the same way. loadData gets the view model, starts loading all news and observes its status live
 * data through a FirstTimeStateObserver, which is handed this activity and so can reach the public
 * progress, error and logo views. triggerLoad is a static entry point that only forwards to
 * loadData.
 */
package com.belririo.wulo.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.belririo.wulo.R;

import app.news.NewsViewModel;
import app.news.listeners.FirstTimeContinueClickListener;
import app.news.listeners.FirstTimeContinueRunnable;
import app.news.listeners.FirstTimeStateObserver;

public class FirstTimeScreenActivity extends AppCompatActivity {

    public NewsViewModel viewModel;
    public LinearLayout errorLayout;
    public Button tryAgainButton;
    public ProgressBar progressBar;
    public ImageView logoImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_time_screen);
        logoImage = findViewById(R.id.first_time_main_logo);
        progressBar = findViewById(R.id.first_time_main_progressBar);
        errorLayout = findViewById(R.id.first_time_error_loading);
        tryAgainButton = findViewById(R.id.first_time_try_again_btn);
        Animation sliding = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_up);
        logoImage.startAnimation(sliding);
        // The Handler is created during onCreate on the main thread, so the runnable posted with
        // the 1000 ms delay also runs on the main thread.
        new Handler().postDelayed(new FirstTimeContinueRunnable(this),1000);

        tryAgainButton.setOnClickListener(new FirstTimeContinueClickListener(this));
    }

    public final void loadData() {
        // ViewModelProviders returns the same view model for this activity on each call, so a
        // retry reuses the instance and its live data instead of making new ones.
        viewModel = ViewModelProviders.of(this).get(NewsViewModel.class);
        viewModel.loadAllNews();
        //fetch live data from viewModel; a retry's load replaces the observer of the earlier one
        viewModel.getStatusLive().removeObservers(this);
        viewModel.getStatusLive().observe(this,new FirstTimeStateObserver(this));
    }

    public static void triggerLoad(FirstTimeScreenActivity activity) {
        activity.loadData();
    }
}
