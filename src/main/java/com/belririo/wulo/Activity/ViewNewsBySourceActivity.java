/*
 * Shows a paged list of news from the source whose name is stored under "source_selected", and
 * that name also becomes the toolbar title. onCreate sets up the views and adapter and starts
 * loading an interstitial ad. It then gets the view model, observes its paged list, calls loadNews
 * and observes the load, list and page states. Each observer and listener receives this activity
 * and works through its public fields. A back press shows the interstitial first if it has loaded,
 * and otherwise leaves at once.
 */
package com.belririo.wulo.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belririo.wulo.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.news.listeners.NewsPagedListObserver;
import app.news.listeners.LoadStateObserver;
import app.news.listeners.RetryClickListener;
import app.news.listeners.RefreshListener;
import app.news.listeners.ListStateObserver;
import app.news.listeners.PageStateObserver;
import app.news.listeners.ViewNewsBySourceCallback;
import app.news.listeners.BackPressCallback;
import app.news.listeners.ViewNewsBackClickListener;
import app.news.list.NewsListAdapter3;
import app.news.viewmodels.ViewNewsBySourceViewModel;

public class ViewNewsBySourceActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public Toolbar toolbar;
    public LinearLayout errorLayout;
    public ProgressBar progressBar;
    public Button retryButton;
    public NewsListAdapter3 adapter;
    public ViewNewsBySourceViewModel viewModel;
    /**
     * onCreate assigns the ad, and onBackPressed calls it without a check, so back handling relies
     * on onCreate having run.
     */
    public InterstitialAd interstitialAd = null;

    @Override
    public void onBackPressed() {
        // When the ad is ready it is shown and the back press is not passed on; the
        // BackPressCallback set right after it handles what follows once the ad is closed. When
        // the ad has not loaded yet, the activity is left at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            //set your interstitial ad listener so it will be to start a new activity when ad is closed
            interstitialAd.setAdListener(new BackPressCallback(this));
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_news_by_source);

        toolbar = findViewById(R.id.activity_view_news_by_resource_toolbar);

        toolbar.setNavigationOnClickListener(new ViewNewsBackClickListener(this));

        swipeRefresh = findViewById(R.id.local_viewNewsBySource_swipe_refresh);

        //declare your recycler view
        recyclerView = findViewById(R.id.local_viewNewsBySource_recycler_view);

        progressBar = findViewById(R.id.viewNewsBySource_progressbar);
        errorLayout = findViewById(R.id.viewNewsBySource_error_loading);
        retryButton = findViewById(R.id.viewNewsBySource_try_again_btn);
        TextView errorTextView = findViewById(R.id.viewNewsBySource_try_error_message);

       //initialize your adapter
        adapter = new NewsListAdapter3();
        //set adapter to recycler view
        recyclerView.setAdapter(adapter);

        // The default is empty, so with no stored source the toolbar title is empty.
        String source_name = PreferenceManager.getDefaultSharedPreferences(this).getString("source_selected", "");
        toolbar.setTitle(source_name);

        //set up interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        //initialize the viewModel
        viewModel = ViewModelProviders.of(this).get(ViewNewsBySourceViewModel.class);

        //get list live data
        viewModel.getNewsList().observe(this,new NewsPagedListObserver(this));

        viewModel.loadNews();

        //get load states for first load and return states
        viewModel.getLoadState().observe(this,new LoadStateObserver(this));

        //handle retry button click
        retryButton.setOnClickListener(new RetryClickListener(this));

        //handle refresh items
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));

        //stay updated with all the viewModel changes
        viewModel.getListState().observe(this,new ListStateObserver(this));

        //stay updated with all the page load items changes
       viewModel.getPageState().observe(this,new PageStateObserver(this));

        //handle on item click
        adapter.listener = new ViewNewsBySourceCallback(this);
    }

}
