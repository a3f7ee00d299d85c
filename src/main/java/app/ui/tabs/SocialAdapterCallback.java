/*
 * Implements the news feed adapter's callback interface, keeping a reference to the social
 * fragment it serves.
 */
package app.ui.tabs;

import app.news.list.NewsFeedAdapter2;

public class SocialAdapterCallback implements NewsFeedAdapter2.NewsFeedCallback {

    public final SocialFragment fragment;

    public SocialAdapterCallback(SocialFragment fragment){
        this.fragment = fragment;
    }

}
