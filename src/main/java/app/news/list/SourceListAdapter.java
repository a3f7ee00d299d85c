package app.news.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.news.model.NewsSource;
import app.util.AppUtils;
import com.belririo.wulo.R;

/**
 * Plain list of news sources with logo, name and website; it has no footer and only one view type.
 */
public class SourceListAdapter extends b.s.s<NewsSource, RecyclerView.x> {
    public Context context;
    public static final b.u.a.t.c_2<NewsSource> diffCallback = new SourceDiffCallback();

    public SourceListAdapter() {
        super(diffCallback);
    }

    /**
     * Every viewType is ignored because there is only one row layout.
     */
    @Override
    public RecyclerView.x b(ViewGroup parent, final int viewType) {
        View view = AppUtils.inflateLayout(parent, R.layout.news_source_list_view, parent, false);
        return new SourceViewHolder(view);
    }

    @Override
    public void b(RecyclerView.x holder, int position) {
        // All holders are SourceViewHolder, so this check only guards against holders that come
        // from elsewhere.
        if (holder instanceof SourceViewHolder) {
            context = holder.b_4.getContext();
            NewsSource source = f(position);
            // The logo is loaded with the image library into the logo view; the same request style
            // as the news cards, with no placeholder.
            d.c.a.k<Drawable> drawableTypeRequest =
                    d.c.a.c_2.d(context).a(source.sourceLogo).a();
            drawableTypeRequest.a(((SourceViewHolder) holder).logoView);
            ((SourceViewHolder) holder).nameView.setText(source.sourceName);
            ((SourceViewHolder) holder).websiteView.setText(source.sourceWebsite);
        }

    }

    private class SourceViewHolder extends RecyclerView.x {
        public ImageView logoView;
        public TextView nameView;
        public TextView websiteView;

        public SourceViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.news_source_logo);
            nameView = itemView.findViewById(R.id.news_source_name);
            websiteView = itemView.findViewById(R.id.news_source_website);
        }
    }
}
