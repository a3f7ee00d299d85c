/*
 * Implements the news list adapter's source selection listener, keeping a reference to the sport
 * fragment.
 */
package app.ui.tabs;

import app.news.list.NewsListAdapter;

public class ThirdTabAdapterCallback implements NewsListAdapter.SourceSelectionListener {

    public final SportFragment fragment;

    public ThirdTabAdapterCallback(SportFragment fragment){
        this.fragment = fragment;
    }

}
