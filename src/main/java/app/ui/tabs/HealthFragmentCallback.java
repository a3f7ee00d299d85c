/*
 * Holds the owning HealthFragment as the health adapter's listener, and declares no methods of its
 * own.
 */
package app.ui.tabs;

import app.news.list.NewsAdapter;

public class HealthFragmentCallback implements NewsAdapter.NewsAdapterListener
{
    public final HealthFragment healthFragment;

    public HealthFragmentCallback(HealthFragment healthFragment) {
        this.healthFragment = healthFragment;
    }
}
