package app.news.list;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of fragments with tab titles; the page count follows titles, so both lists must be filled
 * in step.
 */
public class TabPagerAdapter extends b.m.a.K {
    public final List<b.m.a.k> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(b.m.a.E supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public int a() {
        return titles.size();
    }

    @Override
    public CharSequence a(int position) {
        return titles.get(position);
    }

}
