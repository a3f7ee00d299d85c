package app.ui.tabs;

import b.p.x;
import b.s.q;

/**
 * Hands each new article list from the health view model to the adapter.
 */
public class FourthTabListObserver implements x {

    public final HealthFragment fragment;

    public FourthTabListObserver(HealthFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(Object t) {
        // The cast fails if the live data ever posts anything other than a q.
        q articles = (q) t;
        fragment.adapter.b(articles);
    }
}
