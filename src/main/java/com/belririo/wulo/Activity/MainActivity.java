/*
 * Hosts the main news screen. It applies the saved night mode and sends the user to the first-time
 * screen unless "first_time" is stored as false. It then builds a navigation drawer, a night-mode
 * switch inside the drawer menu and a tabbed view pager of eight category fragments. Drawer
 * choices become delayed screen launches through a NavigationItemRunnable, and the switch's
 * NightModeSwitchListener gets this activity, whose static setNightMode stores the choice.
 * selectPage moves the pager to a tab by index and needs onCreate to have assigned viewPager
 * first.
 */
package com.belririo.wulo.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.belririo.wulo.LoginActivity;
import com.belririo.wulo.R;
import com.belririo.wulo.SettingsActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import app.news.listeners.NavigationItemRunnable;
import app.news.listeners.NightModeSwitchListener;
import app.news.list.TabPagerAdapter;
import app.ui.tabs.HomeFragment;
import app.ui.tabs.LocalNewsFragment;
import app.ui.tabs.SportFragment;
import app.ui.tabs.PoliticsFragment;
import app.ui.tabs.BusinessFragment;
import app.ui.tabs.SocialFragment;
import app.ui.tabs.HealthFragment;
import app.ui.tabs.TechnologyFragment;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public SwitchCompat nightModeSwitch;

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        //get the night mode from preferences
        boolean night = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.pref_key_night_mode), false);

        // The night mode must be set before super.onCreate so the activity is created with the
        // chosen theme.
        if (night) {
            //set the night mode
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // The preference key is the resource's text, the key the settings screen uses too, so
        // every reader and writer must build the key the same way.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setTitle(getResources().getString(R.string.toolbarText));

        ButterKnife.bind(this);
        //check if this is first time
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("first_time", true)) {
            Intent intent = new Intent(this, FirstTimeScreenActivity.class);
            startActivity(intent);
            finish();
        }

        //Create navigation drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle links the drawer to the toolbar's navigation icon, and syncState sets that
        // icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.getMenu();

        //find your switch
        nightModeSwitch = (SwitchCompat) navigationView.getMenu().findItem(R.id.nav_night_mode).getActionView();

        //set it's current state
        boolean night_now = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.pref_key_night_mode), false);
        // The switch is checked before its listener is attached; its saved state is not restored, as
        // restoring the old state after a recreate would fire the listener and undo the change.
        nightModeSwitch.setSaveEnabled(false);
        if (night_now) {
            nightModeSwitch.setChecked(true);
        } else {
            nightModeSwitch.setChecked(false);
        }

        //add listener to switch
        nightModeSwitch.setOnCheckedChangeListener(new NightModeSwitchListener(this));

        navigationView.setNavigationItemSelectedListener(this);

        //set default views
        TabLayout tabLayout = findViewById(R.id.activity_main_tablayout);
        // viewPager is a field declared near the end of the class so that selectPage can reach the
        // pager after onCreate.
        viewPager = findViewById(R.id.activity_main_viewpager);

        //create adapter for viewPager
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The order of the adds sets the tab order and the indices selectPage takes: home 0, local
        // news 1, sport 2, politics 3, business 4, social 5, health 6, technology 7. Fragments and
        // titles go into two lists in pairs, so each index holds a fragment and its own title.
        HomeFragment homeFragment = new HomeFragment();
        String homeTitle = getResources().getString(R.string.homeFragmentTitle);
        pagerAdapter.fragments.add(homeFragment);
        pagerAdapter.titles.add(homeTitle);

        LocalNewsFragment localNewsFragment = new LocalNewsFragment();
        String localNewsTitle = getResources().getString(R.string.newsFragmentTittle);
        pagerAdapter.fragments.add(localNewsFragment);
        pagerAdapter.titles.add(localNewsTitle);

        SportFragment sportFragment = new SportFragment();
        String sportTitle = getResources().getString(R.string.sportFragmentTitle);
        pagerAdapter.fragments.add(sportFragment);
        pagerAdapter.titles.add(sportTitle);

        PoliticsFragment politicsFragment = new PoliticsFragment();
        String politicsTitle = getResources().getString(R.string.politicsFragmentTitle);
        pagerAdapter.fragments.add(politicsFragment);
        pagerAdapter.titles.add(politicsTitle);

        BusinessFragment businessFragment = new BusinessFragment();
        String businessTitle = getResources().getString(R.string.businessFragmentTitle);
        pagerAdapter.fragments.add(businessFragment);
        pagerAdapter.titles.add(businessTitle);

        SocialFragment socialFragment = new SocialFragment();
        String socialTitle = getResources().getString(R.string.socialFragmentTitle);
        pagerAdapter.fragments.add(socialFragment);
        pagerAdapter.titles.add(socialTitle);

        HealthFragment healthFragment = new HealthFragment();
        String healthTitle = getResources().getString(R.string.healthFragmentTitle);
        pagerAdapter.fragments.add(healthFragment);
        pagerAdapter.titles.add(healthTitle);

        TechnologyFragment technologyFragment = new TechnologyFragment();
        String technologyTitle = getResources().getString(R.string.technologyFragmentTitle);
        pagerAdapter.fragments.add(technologyFragment);
        pagerAdapter.titles.add(technologyTitle);

        //setup view pager
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds one tab per adapter page and takes each tab's label from the
        // adapter's page title.
        tabLayout.setupWithViewPager(viewPager);

        ((NavigationView) findViewById(R.id.nav_view)).getHeaderView(0);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // The id goes to the runnable along with the five prepared intents, so that the choice is
        // acted on after the delay rather than here.
        int id = item.getItemId();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        // All five intents are built on each selection, whichever item was chosen.
        Intent sourceIntent = new Intent(this, NewsSourceActivity.class);
        Intent bookIntent = new Intent(this, BookMarksActivity.class);
        Intent settingsIntent = new Intent(this, SettingsActivity.class);
        Intent aboutIntent = new Intent(this, AboutActivity.class);
        Intent loginIntent = new Intent(this, LoginActivity.class);

        // Opening the chosen screen waits 300 ms so the drawer can finish closing.
        new Handler().postDelayed(new NavigationItemRunnable(this, id, sourceIntent, bookIntent, aboutIntent, settingsIntent, loginIntent), 300);
        return true;
    }

    /**
     * Saves the night-mode flag under the same key that onCreate reads; apply writes it in the
     * background.
     */
    public static void setNightMode(MainActivity mainActivity, boolean nightMode) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mainActivity.getApplicationContext());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(mainActivity.getString(R.string.pref_key_night_mode), nightMode);
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the activity when the drawer is already
        // closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    public ViewPager viewPager;

    /**
     * Passing true makes the pager scroll smoothly to the page. Indices follow the order in which
     * onCreate added the fragments, from 0 for home to 7 for technology.
     */
    public void selectPage(int pageIndex) {
        viewPager.setCurrentItem(pageIndex, true);
    }


}
