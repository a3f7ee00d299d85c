/*
 * Implements the news list adapter's callback interface, keeping a reference to the business
 * fragment it serves.
 */
package app.ui.tabs;

import app.news.list.NewsListAdapter5;

public class BusinessAdapterCallback implements NewsListAdapter5.NewsListCallback {

    public final BusinessFragment fragment;

    public BusinessAdapterCallback(BusinessFragment fragment){
        this.fragment = fragment;
    }

}
