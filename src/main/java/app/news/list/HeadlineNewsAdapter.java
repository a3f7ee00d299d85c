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

import app.news.model.NewsCard;
import app.util.AppUtils;
import com.belririo.wulo.R;
import com.bumptech.glide.Glide;

/**
 * Diffing list adapter for headline cards on the home screen, using HomeNewsDiffCallback to
 * compare items.
 */
public class HeadlineNewsAdapter extends ListAdapter<NewsCard, RecyclerView.ViewHolder> {

    /**
     * Shared static diff callback. It holds no state, so one instance serves every adapter.
     */
    public static final DiffUtil.ItemCallback<NewsCard> ITEM_CALLBACK = new HomeNewsDiffCallback();
    /**
     * Overwritten on every bind with the item view's context. The click listeners read it when
     * starting ReadNewsActivity.
     */
    public Context context;

    public HeadlineNewsAdapter() {
        super(ITEM_CALLBACK);
    }


    //create the ViewHolder of a news item
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //get the view and create it's holder class
        View itemView = AppUtils.inflateLayout(parent, R.layout.home_news_list_item, parent, false);
        // Every view type gets the same layout; this adapter has no footer row.
        return new HeadlineNewsViewHolder(itemView);
    }

    //set the value to be displayed by each HolderView
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        //check whether the current View is a HeadlineNews
        if (viewHolder instanceof HeadlineNewsAdapter.HeadlineNewsViewHolder) {
            //get the adapter context
            context = viewHolder.itemView.getContext();

            //get the current newsCard
            NewsCard news = getItem(position);

            //set the values of the news to be shown in the HeadlineNewsViewHolder
            HeadlineNewsAdapter.HeadlineNewsViewHolder holder = (HeadlineNewsAdapter.HeadlineNewsViewHolder) viewHolder;

            //set the image, text and values on the each view
            Glide.with(context).load(news.newsImage).centerCrop().into(holder.image);

            // From API 24 (N) the flag-taking fromHtml is used; the one-argument form is the older
            // path for earlier releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.headline.setText(Html.fromHtml(news.newsHeadline, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.headline.setText(Html.fromHtml(news.newsHeadline));
            }
            holder.time.setText(news.newsTime);
            holder.sourceName.setText(news.newsSourceName);
            // newsReadNum goes straight to setText, so here it must be a String or a CharSequence.
            holder.readCount.setText(news.newsReadNum);

            //open the news when tapped
            holder.cardView.setOnClickListener(new OpenHeadlineNewsListener(this, news));

        }
    }


    //an implementation of viewHolder to be used by the HeadlineNewsAdapter
    //defines how a NewsItem is shown
    private class HeadlineNewsViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public ImageView image;
        public TextView headline;
        public TextView time;
        public TextView sourceName;
        public TextView readCount;


        public HeadlineNewsViewHolder(View view) {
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
