/*
 * Shows NewsRow items as home-feed cards in a RecyclerView. ListAdapter holds the list and diffs
 * updates with NewsDiffCallback; onCreateViewHolder inflates one card layout, and onBindViewHolder
 * fills it from the row at that position. Binding loads the image with Glide, renders the headline
 * as HTML, and sets time, source name and read count as plain text. A tap on a card hands this
 * adapter and the row to NewsItemOpenListener. The public context field is set only during
 * binding, so it stays null until the first row is bound.
 */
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

import app.news.model.NewsRow;
import app.util.AppUtils;
import com.belririo.wulo.R;
import com.bumptech.glide.Glide;

public class HomeNewsAdapter extends ListAdapter<NewsRow, RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Static so it can be passed to the super constructor before any instance field exists;
     * ListAdapter uses it to work out which rows changed between list submissions.
     */
    public static final DiffUtil.ItemCallback<NewsRow> ITEM_CALLBACK = new NewsDiffCallback();

    private class HomeNewsViewHolder extends RecyclerView.ViewHolder{
        public ImageView image;
        public TextView headline, time, sourceName, readNum;
        public CardView cardView;
        public HomeNewsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.home_news_list_view_image);
            headline = itemView.findViewById(R.id.home_news_list_view_image_headline);
            time = itemView.findViewById(R.id.home_news_list_view_time);
            sourceName = itemView.findViewById(R.id.home_news_list_view_name);
            readNum = itemView.findViewById(R.id.home_news_list_view_read_num);
            cardView = itemView.findViewById(R.id.home_news_card_view);
        }
    }



    public HomeNewsAdapter() {
        super(ITEM_CALLBACK);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils.inflateLayout(parent, R.layout.home_news_list_item, parent, false);
        return new HomeNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns HomeNewsViewHolder, so this check always passes; it
        // guards the cast below.
        if (holder instanceof HomeNewsViewHolder)
        {
           // Refreshed on every bind, so listeners that read the adapter's context get the one
           // from the most recently bound view.
           context = holder.itemView.getContext();
            NewsRow item = getItem(position);
            HomeNewsViewHolder mHolder = (HomeNewsViewHolder) holder;
           Glide.with(context).load(item.newsImage).centerCrop().into(mHolder.image);

            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N);
            // older devices fall back to the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                mHolder.headline.setText(Html.fromHtml(item.newsHeadline,Html.FROM_HTML_MODE_LEGACY));
            }
            else
            {
                mHolder.headline.setText(Html.fromHtml(item.newsHeadline));
            }
            mHolder.time.setText(item.newsTime);
            mHolder.sourceName.setText(item.newsSourceName);
            mHolder.readNum.setText(item.newsReadNum);
            mHolder.cardView.setOnClickListener(new NewsItemOpenListener(this, item));
        }

    }
}
