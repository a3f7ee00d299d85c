/*
 * Shows one news article passed in through intent extras. onCreate applies the night mode and
 * fills the headline, body, time, image and source views. It reports a read to the news API,
 * checks on a background thread whether the headline is already bookmarked, and schedules two ad
 * loads at one and two seconds. The listeners are built with this activity, and the static helpers
 * playBookmarkOn, playBookmarkOff and openSourceFor only forward to instance methods that switch
 * the bookmark icon or open the by-source list. openInChrome opens a link in Chrome when it can,
 * and otherwise in any app that can view it.
 */
package com.belririo.wulo.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;

import com.belririo.wulo.Api.App;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import app.news.api.NewsApi;
import app.news.listeners.BookmarkCheckRunnable;
import app.news.listeners.BookmarkClickListener;
import app.news.listeners.FirstAdLoadRunnable;
import app.news.listeners.NoOpCallback;
import app.news.listeners.ReadNewsBackClickListener;
import app.news.listeners.ReadNewsCategoryClickListener;
import app.news.listeners.ReadNewsLinkClickListener;
import app.news.listeners.ReadNewsTextClickListener;
import app.news.listeners.SecondAdLoadRunnable;

import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

public class ReadNewsActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public ImageView image;
    public TextView headline;
    public TextView mainNews;
    public TextView time;
    public TextView sourceName;
    public ImageView sourceLogo;
    public ImageView bookmarkButton;
    public Button pageButton;
    public NewsApi newsApi;

    public AdView adViewTop;
    public AdView adViewBottom;

    public String mainNewsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is read under the same resource key that MainActivity reads and writes, so a
        // change made there carries over to this screen.
        boolean night = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.pref_key_night_mode), false);

        // The theme is chosen before super.onCreate.
        if (night) {
            //set the night mode
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        super.onCreate(savedInstanceState);
        overridePendingTransition(0,0);
        setContentView(R.layout.activity_read_news);

        toolbar = findViewById(R.id.activity_view_news_by_resource_toolbar);

        toolbar.setNavigationOnClickListener(new ReadNewsBackClickListener(this));

        //fetch clicked item
        newsApi = App.buildRetrofit().create(NewsApi.class);
        String newsId = getIntent().getStringExtra("news_id");
        String image_url = getIntent().getStringExtra("image_url");
        String newsHeadline = getIntent().getStringExtra("news_headline");
        mainNewsText = getIntent().getStringExtra("main_news");
        String newsTime = getIntent().getStringExtra("news_time");
        String nameSource = getIntent().getStringExtra("news_source_name");
        String logoSource = getIntent().getStringExtra("news_source_logo");
        String newsPage = getIntent().getStringExtra("news_page");

        //get a reference to your room database
        NewsRoomDatabase newsRoomDatabase = NewsRoomDatabase.getInstance(getApplication());

        ConstraintLayout constraintLayout = findViewById(R.id.activity_view_news_constraint);

        //declare your activity element
        image = findViewById(R.id.view_news_view_image);
        headline = findViewById(R.id.view_news_view_headline);
        time = findViewById(R.id.view_news_view_time);
        mainNews = findViewById(R.id.view_news_main_news);
        sourceLogo = findViewById(R.id.view_news_source_logo_big);
        sourceName = findViewById(R.id.view_news_source_name);
        bookmarkButton = findViewById(R.id.view_news_book_mark);
        pageButton = findViewById(R.id.view_news_page_btn);

        //increment read count for this item
        Call<Object> readCountCall = newsApi.submitReadCount(newsId);
        Callback<Object> readCountCallback = new NoOpCallback(this);
        readCountCall.enqueue(readCountCallback);

        //check if image_url is valid
        if (!image_url.isEmpty()) {
            image.setVisibility(View.VISIBLE);
            //load image into image view
            Glide
                    .with(this)
                    .load(image_url)
                    .placeholder(R.drawable.news_placeholder_image)
                    .into(image);
        }

        //replace \n in mainNews with <br/>
        mainNewsText = mainNewsText.replace("\n", "<br />");

        //after the check set data for all texts and photos
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            headline.setText(Html.fromHtml(newsHeadline, Html.FROM_HTML_MODE_LEGACY));
            mainNews.setText(Html.fromHtml(mainNewsText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            headline.setText(Html.fromHtml(newsHeadline));
            mainNews.setText(Html.fromHtml(mainNewsText));
        }
        time.setText(newsTime);
        // The source name is shown with a leading "@"; for example, "Daily" appears as "@Daily".
        sourceName.setText("@" + nameSource);
        //use glide to load source logo
        Glide
                .with(this)
                .load(logoSource)
                .into(sourceLogo);

        //make your source_Logo and source_Name clickable
        sourceName.setOnClickListener(new ReadNewsLinkClickListener(this, nameSource));
        sourceLogo.setOnClickListener(new ReadNewsTextClickListener(this, nameSource));
        //check if this news item is already bookmarked
        AsyncTask.execute(new BookmarkCheckRunnable(this, newsRoomDatabase, newsHeadline));

        //handle bookmarkButton click
        bookmarkButton.setOnClickListener(new BookmarkClickListener(this, image_url, newsHeadline, newsTime, nameSource, logoSource, newsPage, newsRoomDatabase));

        //handle pageButton click
        pageButton.setOnClickListener(new ReadNewsCategoryClickListener(this, newsPage));

        //load ads into constraint layout
        new Handler().postDelayed(new FirstAdLoadRunnable(this), 1000);

        new Handler().postDelayed(new SecondAdLoadRunnable(this), 2000);
    }



    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    public static void playBookmarkOn(ReadNewsActivity readNewsActivity) {
        readNewsActivity.animateBookmarkOn();
    }

    public static void playBookmarkOff(ReadNewsActivity readNewsActivity) {
        readNewsActivity.animateBookmarkOff();
    }

    /**
     * A new bounce animation is loaded on each call and started on the button, and the icon is
     * switched to the active bookmark drawable. From API 21, getDrawable takes the theme so that
     * theme attributes in the drawable resolve; older devices use the one-argument form.
     */
    public final void animateBookmarkOn() {
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce_animation);
        bookmarkButton.startAnimation(bounce);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            bookmarkButton.setImageDrawable(getResources().getDrawable(R.drawable.bookmark_active, getApplicationContext().getTheme()));
        }else{
            bookmarkButton.setImageDrawable(getResources().getDrawable(R.drawable.bookmark_active));
        }
    }

    /**
     * Mirrors animateBookmarkOn, with the same bounce animation, but sets the inactive bookmark
     * drawable.
     */
    public final void animateBookmarkOff() {
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce_animation);
        bookmarkButton.startAnimation(bounce);
        bounce.start();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            bookmarkButton.setImageDrawable(getResources().getDrawable(R.drawable.bookmark, getApplicationContext().getTheme()));
        }else{
            bookmarkButton.setImageDrawable(getResources().getDrawable(R.drawable.bookmark));
        }
    }

    public static void openSourceFor(ReadNewsActivity activity, String nameSource) {
        activity.saveSourceAndOpen(nameSource);
    }

    /**
     * The name is saved under "source_selected" before ViewNewsBySourceActivity starts, and that
     * screen reads the same key for its title. apply updates the in-memory preferences at once, so
     * the next screen sees the value even before the write to disk finishes.
     */
    public final void saveSourceAndOpen(String nameSource) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("source_selected", nameSource);
        editor.apply();
        Intent intent = new Intent(this, ViewNewsBySourceActivity.class);
        startActivity(intent);
    }

    /**
     * Tries Chrome's own URI scheme first. If no app handles that scheme, the start throws
     * ActivityNotFoundException and the inner catch opens the plain URL in any app that can view
     * it. The outer catch logs any other failure, including the case where nothing can open the
     * plain URL, instead of letting it crash the caller.
     */
    public static void openInChrome(Context context, String url) {
        try {
            try {
                Uri uri = Uri.parse("googlechrome://navigate?url=" + url);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NEW_TASK lets the start work when the context is not an activity,
                // such as an application context.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (ActivityNotFoundException e) {
                // Chrome is not installed
                Uri uri = Uri.parse(url);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }catch (Exception exception){
            Timber.e(exception, null);
        }
    }
}
