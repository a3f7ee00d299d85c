/*
 * Listener for the PoliticsFragment's NewsListAdapter4, keeping a reference to that fragment.
 */
package app.ui.tabs;

import app.news.list.NewsListAdapter4;

public class SportAdapterListener implements NewsListAdapter4.Listener {
    public final PoliticsFragment fragment;

    public SportAdapterListener(PoliticsFragment fragment) {
        this.fragment = fragment;
    }

}
