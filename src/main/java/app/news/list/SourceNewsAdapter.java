package app.news.list;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.news.model.NewsListItem;
import app.util.AppUtils;
import com.belririo.wulo.R;
import com.bumptech.glide.Glide;

/**
 * Diffing list adapter for news of one source. It reuses the home card layout and its view ids.
 */
public class SourceNewsAdapter extends ListAdapter<NewsListItem, RecyclerView.ViewHolder> {

    /**
     * Static, stateless diff callback shared by all instances.
     */
    public static final DiffUtil.ItemCallback<NewsListItem> ITEM_CALLBACK = new SourceNewsDiffCallback();
    /**
     * Replaced on every bind with the item view's context. OpenSourceNewsListener reads it to
     * start activities.
     */
    public Context context;

    public SourceNewsAdapter() {
        super(ITEM_CALLBACK);
    }


    //create the ViewHolder of a news item
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //get the view and create it's holder class
        View itemView = AppUtils.inflateLayout(parent, R.layout.home_news_list_item, parent, false);
        // There is one view type only, with no footer.
        return new SourceNewsAdapter.SourceNewsViewHolder(itemView);
    }

    //set the value to be displayed by each HolderView
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        //check whether the current View is a news item
        if (viewHolder instanceof SourceNewsAdapter.SourceNewsViewHolder) {
            //get the adapter context
            context = viewHolder.itemView.getContext();

            //get the current news
            NewsListItem news = getItem(position);

            //set the values of the news to be shown in the SourceNewsViewHolder
            SourceNewsAdapter.SourceNewsViewHolder holder = (SourceNewsAdapter.SourceNewsViewHolder) viewHolder;

            //set the image, text and values on the each view
            Glide.with(context).load(news.newsImage).centerCrop().into(holder.image);

            // API 24 and later use the flag-taking fromHtml; older releases fall back to the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.headline.setText(Html.fromHtml(news.newsHeadline, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.headline.setText(Html.fromHtml(news.newsHeadline));
            }
            holder.time.setText(news.newsTime);
            holder.sourceName.setText(news.newsSourceName);
            // newsReadNum is passed directly to setText, so it must be a String or a CharSequence
            // here.
            holder.readCount.setText(news.newsReadNum);

            //open the news when tapped
            holder.cardView.setOnClickListener(new OpenSourceNewsListener(this, news));

        }
    }


    //an implementation of viewHolder to be used by the SourceNewsAdapter
    //defines how a NewsItem is shown
    private class SourceNewsViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public ImageView image;
        public TextView headline;
        public TextView time;
        public TextView sourceName;
        public TextView readCount;


        public SourceNewsViewHolder(View view) {
            super(view);

            this.image = view.findViewById(R.id.home_news_list_view_image);
            this.headline = view.findViewById(R.id.home_news_list_view_image_headline);
            this.time = view.findViewById(R.id.home_news_list_view_time);
            this.sourceName = view.findViewById(R.id.home_news_list_view_name);
            this.readCount = view.findViewById(R.id.home_news_list_view_read_num);
            this.cardView = view.findViewById(R.id.home_news_card_view);

        }
    }

}
