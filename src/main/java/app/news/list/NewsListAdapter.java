package app.news.list;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.paging.PagedListAdapter;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.news.model.NewsRow;
import app.util.AppUtils;
import com.belririo.wulo.Activity.ViewNewsBySourceActivity;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import timber.log.Timber;

/**
 * Paged list adapter for news rows with an optional footer row. The footer shows loading, or a
 * retry button when loading fails.
 */
public class NewsListAdapter extends PagedListAdapter<NewsRow, RecyclerView.ViewHolder> {

    //diff util callback for comparison in case of any rows updated
    public static final DiffUtil.ItemCallback<NewsRow> ITEM_CALLBACK = new NewsDiffCallback3();
    public Context context;

    //listener used to communicate with fragment
    public SourceSelectionListener listener;

    /**
     * Footer state. It is one of "LOADING", "FAILED" or "LOADED"; any other value, or null, means
     * no footer row.
     */
    public String loadState;


    public NewsListAdapter() {
        super(ITEM_CALLBACK);

    }

    /**
     * Static accessors used by the helper listener and thread classes to reach adapter members.
     */
    public static SourceSelectionListener getListener(NewsListAdapter adapter) {
        return adapter.listener;
    }

    public static void loadAdFor(NewsListAdapter newsListAdapter, NewsViewHolder holder) {
        newsListAdapter.showAd(holder);
    }

    public static void openSourceNews(NewsListAdapter newsListAdapter, String source, Context context) {
        newsListAdapter.saveSourceAndOpen(source, context);
    }

    //add a footer row when a load state is set
    @Override
    public int getItemCount() {
        // The footer adds one row past the data. For example, 20 rows plus a set state gives a
        // count of 21.
        if (shouldShowFooter()) return super.getItemCount() + 1;
        return super.getItemCount() + 0;
    }


    //show the advertisement
    public final void showAd(NewsViewHolder holder) {
        //request an ad
        AdRequest adRequest = new AdRequest.Builder().build();

        ((Activity) context).runOnUiThread(new LoadAdTask(this, holder, adRequest));

    }


    //opens the specified webUrl in a browser
    public void openUrl(String webUrl) {
        try {
            try {

                // The Chrome URI scheme is tried first. If no app handles it,
                // ActivityNotFoundException falls back to a generic VIEW intent for the raw URL.
                Uri uri = Uri.parse("googlechrome://navigate?url=" + webUrl);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK lets this start from a context that may not be an Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (ActivityNotFoundException e) {
                // Chrome is not installed
                Uri uri = Uri.parse(webUrl);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        } catch (Exception e) {
            // Any other failure, such as a malformed URL, is logged and swallowed, so a tap never
            // crashes the list.
            Timber.e(e, null);
        }

    }


    //check if the footer holdes a value
    //a value may be loading, failed or loaded
    public final boolean shouldShowFooter() {
        //check whether there is a loading load state
        if (loadState != null && loadState.contentEquals("LOADING")) return true;
        //check whether there is a failed load state
        if (loadState != null && loadState.contentEquals("FAILED")) return true;
        //check whether there is a loaded set of items
        if (loadState != null && loadState.contentEquals("LOADED")) return true;
        //if none of the above than return false
        return false;
    }

    //saves the selected source and open an activity that displays the source news
    public final void saveSourceAndOpen(String source, Context context) {

        //set the selected item to shared preference
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("source_selected", source);
        // apply writes in the background, so the started activity may read the preference before
        // it is saved to disk. The in-memory value is already updated when it starts.
        editor.apply();

        context.startActivity(new Intent(context, ViewNewsBySourceActivity.class));

    }

    //the footer is of type 0, a news item of type 1
    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position, and only while a state is set.
        if (shouldShowFooter() && position == getItemCount() - 1)
            return 0;
        return 1;
    }


    //show different ViewHolder based on viewType
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        //check whether the viewType belong to a NewsItem item
        switch (viewType) {
            // Every type other than 0 falls through to the news row layout.
            default:
                //get the view and create it's holder class
                View itemView = AppUtils.inflateLayout(parent, R.layout.news_list_view, parent, false);
                return new NewsViewHolder(itemView);


            case 0:
                //get the view and create it's holder class
                View footerView = AppUtils.inflateLayout(parent, R.layout.news_list_progressbar, parent, false);
                return new FooterViewHolder(footerView);
        }
    }

    //set the value to be displayed by each HolderView
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        //check whether the item type to be displayed is regular
        int viewType = 1;
        // This repeats getItemViewType's test rather than reading the holder's type. The two must
        // stay in step.
        if (shouldShowFooter() && position == getItemCount() - 1)
            viewType = 0;


        //get the adapter context
        context = viewHolder.itemView.getContext();
        //create a database if not created
        NewsRoomDatabase database = NewsRoomDatabase.getInstance(context.getApplicationContext());

        //check whether the current View is a NewsItem
        switch (viewType) {
            case 0:
                //set the state of the footer
                FooterViewHolder footerHolder = (FooterViewHolder) viewHolder;
                // "LOADED" shows neither the spinner nor the retry button.
                if (loadState.contentEquals("LOADING")) {
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.retryButton.setVisibility(View.GONE);
                } else if (loadState.contentEquals("FAILED")) {
                    footerHolder.retryButton.setVisibility(View.VISIBLE);
                    footerHolder.progressBar.setVisibility(View.GONE);
                } else {
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.retryButton.setVisibility(View.GONE);
                }
                break;
            case 1:

                //get the current newsItem
                NewsRow news = getItem(position);

                // Rows with a blank headline or body are collapsed; the other branch sets a
                // recycled holder's listCard back to VISIBLE.
                if (news.newsHeadline.trim().isEmpty() || news.news.trim().isEmpty()) {
                    // Collapse this View
                    NewsViewHolder holder = (NewsViewHolder) viewHolder;
                    holder.listCard.setVisibility(View.GONE);

                } else {

                    //set the values of the news to be shown in the NewsViewHolder
                    NewsViewHolder holder = (NewsViewHolder) viewHolder;
                    holder.listCard.setVisibility(View.VISIBLE);

                    //convert html to text then show it as headline
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.headline.setText(Html.fromHtml(news.newsHeadline, Html.FROM_HTML_MODE_LEGACY));
                        holder.detail.setText(Html.fromHtml(news.news, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        holder.headline.setText(Html.fromHtml(news.newsHeadline));
                        holder.detail.setText(Html.fromHtml(news.news));
                    }

                    //after every 7 items
                    if (position == 7 || position == 14 || position == 21
                            || position == 28 || position == 35 || position == 42) {
                        //show the advertisement banner
                        new LoadNewsThread2(this, holder).start();

                    } else {
                        holder.adCard.setVisibility(View.GONE);
                    }

                    holder.time.setText(news.newsTime);
                    // A source of "bbc" is shown as "@bbc". The read count is concatenated onto
                    // "", so it works for a numeric field too.
                    holder.sourceName.setText("@" + news.newsSourceName);
                    holder.readCount.setText("" + news.newsReadNum);

                    //if the newsImage is available show it's image
                    //check whether a valid image is present
                    if (!news.newsImage.isEmpty()) {
                        holder.image.setVisibility(View.VISIBLE);
                        Glide.with(context).load(news.newsImage).placeholder(R.drawable.news_placeholder_image).into(holder.image);

                    } else {
                        holder.image.setVisibility(View.GONE);
                    }

                    //load the source logo on the appropriate place
                    Glide.with(context).load(news.newsSourceLogo).into(holder.sourceLogo);

                    //create a click listener for source logo image
                    holder.sourceLogo.setOnClickListener(new NewsSourceNameClickListener(this, news));
                    holder.sourceName.setOnClickListener(new NewsSourceLogoClickListener(this, news));
                    //click listener for the popup menu
                    holder.options.setOnClickListener(new NewsMenuClickListener(this, holder, news, database));
                    //make the card view clickable
                    holder.listCard.setOnClickListener(new NewsItemClickListener(this, news));

                }

                break;
        }
    }

    /**
     * Marker type. Callers cast it to a concrete callback to reach the fragment's view model.
     */
    public interface SourceSelectionListener {
    }

    //an implementation of viewHolder to be used by the NewsListAdapter
    //defines how a NewsItem is shown
    class NewsViewHolder extends RecyclerView.ViewHolder {

        public CardView listCard;
        public ImageView image;
        public TextView headline;
        public TextView detail;
        public ImageView sourceLogo;
        public TextView time;
        public TextView sourceName;
        public TextView readCount;
        public CardView adCard;
        public AdView adView;
        public TextView options;

        public NewsViewHolder(View view) {
            super(view);

            this.listCard = view.findViewById(R.id.news_list_view_cardview);
            this.image = view.findViewById(R.id.news_list_view_image);
            this.headline = view.findViewById(R.id.news_list_view_headline);
            this.time = view.findViewById(R.id.news_list_view_time);
            this.detail = view.findViewById(R.id.news_list_view_detail_news);
            this.sourceLogo = view.findViewById(R.id.news_list_view_source_logo_big);
            this.sourceName = view.findViewById(R.id.news_list_view_source_name);
            this.readCount = view.findViewById(R.id.news_list_read_num);
            this.adCard = view.findViewById(R.id.news_ads_card_view);
            this.adView = view.findViewById(R.id.ad_view_main_list);
            this.options = view.findViewById(R.id.newsListViewOptions);

        }
    }

    //an implementation of viewHolder to be used for the loading footer
    //defines how a LoadingItem is shown
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public Button retryButton;


        public FooterViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBarLoadMore11);
            retryButton = view.findViewById(R.id.news_list_retry_btn);

            // The retry listener is wired once, at creation. It reads the live holder, not a bound
            // item, so it survives recycling.
            retryButton.setOnClickListener(new RetryFooterClickListener(this, NewsListAdapter.this));
        }
    }

}
