/*
 * Lists the news sources. onCreate reads the night-mode and language preferences, builds the
 * screen and attaches a new SourceListAdapter to the recycler view. It then observes the view
 * model's source list through a NewsSourceObserver that is given this activity. Both the toolbar's
 * navigation listener and the home menu item lead back.
 */
package com.belririo.wulo.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belririo.wulo.R;

import app.news.listeners.NewsSourceBackClickListener;
import app.news.listeners.NewsSourceObserver;
import app.news.list.SourceListAdapter;
import app.news.viewmodels.NewsSourceViewModel;

public class NewsSourceActivity extends AppCompatActivity {

   public Toolbar toolbar;
   public RecyclerView recyclerView;
   public SourceListAdapter adapter;
   public NewsSourceViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        //get the night mode from preferences
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // These keys differ from the "pref_key_night_mode" key used in the other activities, so
        // they read separate entries.
        boolean night = preferences.getBoolean("NIGHT_MODE", false);
        // When no language has been saved, the last of the three values matched below is returned
        // as the default.
        String pref_language = preferences.getString("LANGUAGES", "አማርኛ");
        switch (pref_language) {
            case "English":
                break;
            case "ትግርኛ":
                break;
            case "አማርኛ":
                break;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_source);
        toolbar = findViewById(R.id.news_source_toolbar);

        // The listener is given this activity rather than a view, so it can act on the activity
        // itself.
        toolbar.setNavigationOnClickListener(new NewsSourceBackClickListener(this));

        //declare your recycler view
        recyclerView = findViewById(R.id.news_source_recyclerview);
        //initialize your adapter
        adapter = new SourceListAdapter();
        //set adapter to recycler view
        recyclerView.setAdapter(adapter);
        //initialize the viewModel
        viewModel = ViewModelProviders.of(this).get(NewsSourceViewModel.class);
        //fetch live data from viewModel
        viewModel.getNewsSources().observe(this,new NewsSourceObserver(this));

    }

    //onBackClickListener
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            // The up arrow is treated as a back press and consumed; every other item goes to the
            // superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
