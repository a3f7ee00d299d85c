/*
 * Holds the owning TechnologyFragment as the technology adapter's listener, and declares no
 * methods of its own.
 */
package app.ui.tabs;

import app.news.list.NewsListAdapter2;

public class TechnologyAdapterCallback implements NewsListAdapter2.TechnologyAdapterListener {

    public final TechnologyFragment fragment;

    public TechnologyAdapterCallback(TechnologyFragment fragment) {
        this.fragment = fragment;
    }
}
