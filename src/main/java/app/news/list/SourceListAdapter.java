/*
 * Paged RecyclerView adapter that lists news sources. Every position inflates the same source row
 * layout, and each bind refreshes the context field, loads the logo with Glide and fills in the
 * name and website text.
 */
package app.news.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.news.model.NewsSource;
import app.util.AppUtils;
import com.belririo.wulo.R;
import com.bumptech.glide.Glide;

public class SourceListAdapter extends PagedListAdapter<NewsSource, RecyclerView.ViewHolder> {
    /**
     * Overwritten at each bind with the bound view's context, which Glide needs to load the logo.
     */
    public Context context;
    /**
     * Static and shared by all instances; the PagedListAdapter uses it to diff successive paged
     * lists.
     */
    public static final DiffUtil.ItemCallback<NewsSource> diffCallback = new SourceDiffCallback();

    public SourceListAdapter() {
        super(diffCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The view type is ignored because there is only one kind of row.
        View view = AppUtils.inflateLayout(parent, R.layout.news_source_list_view, parent, false);
        return new SourceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates SourceViewHolder, so this check passes for every row it
        // produced.
        if (holder instanceof SourceViewHolder) {
            context = holder.itemView.getContext();
            NewsSource source = getItem(position);
            // centerCrop fills the logo view and crops whatever does not fit its aspect ratio.
            Glide.with(context).load(source.sourceLogo).centerCrop().into(((SourceViewHolder) holder).logoView);
            ((SourceViewHolder) holder).nameView.setText(source.sourceName);
            ((SourceViewHolder) holder).websiteView.setText(source.sourceWebsite);
        }

    }

    /**
     * Private holder for one source row: logo, name and website.
     */
    private class SourceViewHolder extends RecyclerView.ViewHolder {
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
