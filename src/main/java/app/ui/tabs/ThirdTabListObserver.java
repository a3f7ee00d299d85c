package app.ui.tabs;

import b.p.x;
import b.s.q;

/**
 * Hands each new article list from the sport view model to the adapter.
 */
public class ThirdTabListObserver implements x {

    public final SportFragment fragment;

    public ThirdTabListObserver(SportFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(Object t) {
        // The cast fails if the live data ever posts anything other than a q.
        q articles = (q) t;
        fragment.adapter.b(articles);
    }
}
