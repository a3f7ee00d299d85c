/*
 * Forwards each list of sport rows to the home fragment's sport adapter and then sets the sport
 * header to visible; every later delivery repeats both steps.
 */
package app.ui.tabs;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.news.model.NewsRow;

public class HomeSportObserver implements Observer<List<NewsRow>> {

    public final HomeFragment fragment;

    public HomeSportObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<NewsRow> articles) {
        fragment.sportAdapter.submitList(articles);
        // The header appears only after the first list is delivered.
        this.fragment.sportHeaderText.setVisibility(View.VISIBLE);
    }
}
