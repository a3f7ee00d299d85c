/*
 * Hands each article list to the home politics adapter, then shows the politics header once any
 * list arrives, even an empty one.
 */
package app.ui.tabs;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

public class HomeListObserver implements Observer<List> {

    public final HomeFragment home;

    @Override
    public void onChanged(List articles) {
        home.politicsAdapter.submitList(articles);
        home.politicsHeaderText.setVisibility(View.VISIBLE);
    }

    public HomeListObserver(HomeFragment home) {
        this.home = home;
    }
}
