/*
 * Passes each new list of business cards to the home fragment's business adapter, then sets the
 * business header to visible.
 */
package app.ui.tabs;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.news.model.NewsCard;

public class HomeBusinessObserver implements Observer<List<NewsCard>> {

    public final HomeFragment fragment;

    public HomeBusinessObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<NewsCard> articles) {
        fragment.businessAdapter.submitList(articles);
        // The header stays in its layout state until data comes.
        this.fragment.businessHeaderText.setVisibility(View.VISIBLE);
    }
}
