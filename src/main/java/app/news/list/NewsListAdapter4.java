/*
 * Shows a paged news feed with an optional footer row that reports loading progress. The loadState
 * string drives the footer: LOADING, FAILED or LOADED adds one row at the end, and getItemCount,
 * getItemViewType and onBindViewHolder all use hasLoadMoreFooter to agree on its position. Item
 * rows render HTML text and images, and at fixed positions an ad that is shown on the main thread
 * through loadAd. The click listeners made on each bind hold the adapter and read its context
 * field, which every bind refreshes.
 */
package app.news.list;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.paging.PagedListAdapter;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.news.model.NewsListItem;
import com.belririo.wulo.Activity.ViewNewsBySourceActivity;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import timber.log.Timber;

public class NewsListAdapter4 extends PagedListAdapter<NewsListItem, RecyclerView.ViewHolder> {

    public static final DiffUtil.ItemCallback<NewsListItem> DIFF_CALLBACK = new NewsDiffCallback2();


    /**
     * Set from the bound row's view on every bind. The click listeners and loadAd read it later,
     * and loadAd casts it to Activity.
     */
    public Context context;

    /**
     * Changing it can add or remove the footer row and so changes getItemCount; RecyclerView has
     * to be notified of that row.
     */
    public String loadState;
    /**
     * The footer's retry button reads this through getListener and casts it to
     * SportAdapterListener.
     */
    public Listener listener;

    public interface Listener{
    }

    public NewsListAdapter4(){
        super(DIFF_CALLBACK);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Repeats the footer test instead of calling getItemViewType, with the same result: 0 for
        // the footer, 1 for an item.
        int viewType;

        // Example: 20 loaded items with loadState FAILED give a count of 21, so position 20 is the
        // footer and positions 0 to 19 are items.
        if (hasLoadMoreFooter() && position == getItemCount() - 1){
            viewType = 0;
        }
        else {
            viewType = 1;
        }

        context = holder.itemView.getContext();
        // Used only by the overflow listener created below.
        NewsRoomDatabase database = NewsRoomDatabase.getInstance(context.getApplicationContext());

        switch (viewType){
            case 0:
                LoadingViewHolder loadingHolder = (LoadingViewHolder) holder;
                // A loadState of LOADED reaches the footer and hides both its views.
                if (loadState.contentEquals("LOADING")){
                    loadingHolder.progressBar.setVisibility(View.VISIBLE);
                    loadingHolder.retryButton.setVisibility(View.GONE);

                }
                else if (loadState.contentEquals("FAILED")){
                    // After a failure only the retry button shows; its listener, attached in
                    // LoadingViewHolder, calls retry on the view model.
                    loadingHolder.retryButton.setVisibility(View.VISIBLE);
                    loadingHolder.progressBar.setVisibility(View.GONE);
                }
                else {
                    loadingHolder.progressBar.setVisibility(View.GONE);
                    loadingHolder.retryButton.setVisibility(View.GONE);
                }
                break;

            case 1:
                // A row whose headline or body is blank after trimming still takes its position,
                // but is bound with its card hidden.
                if (!getItem(position).newsHeadline.trim().isEmpty() && !getItem(position).news.trim().isEmpty()){

                    // Reused holders may have been hidden by the other branch, so the card is
                    // made visible again here.
                    NewsListItem news = getItem(position);
                    NewsItemViewHolder newsItemViewHolder = (NewsItemViewHolder) holder;
                    newsItemViewHolder.cardView.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        newsItemViewHolder.headline.setText(Html.fromHtml(news.newsHeadline, Html.FROM_HTML_MODE_LEGACY));
                        newsItemViewHolder.detail.setText(Html.fromHtml(news.news, Html.FROM_HTML_MODE_LEGACY));
                    }
                    else {
                        newsItemViewHolder.headline.setText(Html.fromHtml(news.newsHeadline));
                        newsItemViewHolder.detail.setText(Html.fromHtml(news.news));
                    }

                    // an ad is shown after every seventh item, up to position 42
                    if (position == 7 || position == 14 || position == 21 || position == 28 || position == 35 || position == 42){
                        // A new thread starts on every bind at these positions, so scrolling back
                        // to position 7 starts another one.
                        new ItemLoadThread(this, newsItemViewHolder).start();
                    }
                    else {
                        // Holders are recycled, so the ad card must be hidden here; a holder that
                        // showed an ad at position 7 could otherwise keep it when rebound at
                        // position 9.
                        newsItemViewHolder.adCard.setVisibility(View.GONE);
                    }

                    newsItemViewHolder.time.setText(news.newsTime);
                    newsItemViewHolder.sourceName.setText("@" + news.newsSourceName);
                    // Concatenating with an empty string turns the value into text, so the
                    // CharSequence overload of setText is used whatever the field's type.
                    newsItemViewHolder.readCount.setText("" + news.newsReadNum);
                    // An empty image URL hides the image view instead of leaving a placeholder in
                    // the row.
                    if (!news.newsImage.isEmpty()) {
                        newsItemViewHolder.image.setVisibility(View.VISIBLE);
                        Glide.with(context).load(news.newsImage).placeholder(R.drawable.news_placeholder_image).into(newsItemViewHolder.image);
                    }
                    else {
                        newsItemViewHolder.image.setVisibility(View.GONE);
                    }
                    Glide.with(context).load(news.newsSourceLogo).into(newsItemViewHolder.sourceLogo);

                    // New listeners are made on each bind so they hold this position's item,
                    // replacing any left from the holder's earlier binding.
                    newsItemViewHolder.sourceLogo.setOnClickListener(new SourceSelectListener(this, news));
                    newsItemViewHolder.sourceName.setOnClickListener(new SourceOpenListener(this, news));
                    newsItemViewHolder.optionsButton.setOnClickListener(new NewsOverflowClickListener(this, newsItemViewHolder, news, database));
                    newsItemViewHolder.cardView.setOnClickListener(new OpenNewsClickListener2(this, news));
                }
                else {
                    NewsItemViewHolder newsItemViewHolder = (NewsItemViewHolder) holder;
                    newsItemViewHolder.cardView.setVisibility(View.GONE);
                }

                break;
        }

    }

    /**
     * Tries the googlechrome navigate scheme first and falls back to a plain ACTION_VIEW of the
     * same URL when ActivityNotFoundException is thrown. FLAG_ACTIVITY_NEW_TASK lets startActivity
     * work when context is not an activity. The outer catch also logs any exception thrown by the
     * fallback.
     */
    public void openUrl(String url){
        try
        {
            // Launch Chrome
            try
            {
                Uri uri = Uri.parse("googlechrome://navigate?url=" + url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            catch (ActivityNotFoundException e)
            {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
        catch (Exception e)
        {
            Timber.e(e, null);
        }
    }

    /**
     * These static accessors let helper classes in the package reach the listener, ad loading and
     * source saving through a plain adapter reference.
     */
    public static Listener getListener(NewsListAdapter4 adapter){
        return adapter.listener;
    }

    public static void loadAdFor(NewsListAdapter4 adapter, NewsItemViewHolder newsItemViewHolder){
        adapter.loadAd(newsItemViewHolder);
    }

    public static void saveSourceFor(NewsListAdapter4 adapter, String source, Context context){
        adapter.saveSourceAndOpen(source, context);
    }

    /**
     * context must be an Activity, because runOnUiThread is an Activity method. The request is
     * built on the calling thread, and AdLoadRunnable2 then loads it and shows the ad card on the
     * main thread.
     */
    public final void loadAd(NewsItemViewHolder newsItemViewHolder){
        AdRequest adRequest = new AdRequest.Builder().build();
        ((Activity) context).runOnUiThread(new AdLoadRunnable2(this, newsItemViewHolder, adRequest));
    }


    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so the
     * activity started next can already read source_selected.
     */
    public final void saveSourceAndOpen(String source,  Context context){
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("source_selected", source);
        editor.apply();
        Intent intent = new Intent(context, ViewNewsBySourceActivity.class);
        context.startActivity(intent);
    }

    /**
     * True for any of the three known states; null or any other string means there is no footer
     * row.
     */
    public final boolean hasLoadMoreFooter(){
        if (loadState != null && loadState.contentEquals("LOADING")){
            return true;
        }
        else if (loadState != null && loadState.contentEquals("FAILED")){
            return true;
        }
        else return loadState != null && loadState.contentEquals("LOADED");
    }
    @Override
    public int getItemViewType(int position) {
        // Must match onBindViewHolder's own test and getItemCount, or the footer position would be
        // created as an item row.
        return hasLoadMoreFooter() && position == getItemCount() - 1
                ? 0
                : 1;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer; the paged items keep positions 0 to super.getItemCount() -
        // 1.
        return hasLoadMoreFooter()
                ? super.getItemCount() + 1
                : super.getItemCount() + 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){
            case 0:
                return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_progressbar, parent, false));

        }
        return new NewsItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_view, parent, false));
    }

    class NewsItemViewHolder extends RecyclerView.ViewHolder{
        public TextView headline;
        public TextView detail;
        public TextView time;
        public ImageView image;
        public TextView sourceName;
        public ImageView sourceLogo;
        public TextView readCount;
        public CardView cardView;
        public CardView adCard;
        public TextView optionsButton;

        public AdView adView;
        public NewsItemViewHolder(View view){
            super(view);
            cardView = view.findViewById(R.id.news_list_view_cardview);
            image = view.findViewById(R.id.news_list_view_image);
            headline = view.findViewById(R.id.news_list_view_headline);
            time = view.findViewById(R.id.news_list_view_time);
            detail = view.findViewById(R.id.news_list_view_detail_news);
            sourceLogo  = view.findViewById(R.id.news_list_view_source_logo_big);
            sourceName  = view.findViewById(R.id.news_list_view_source_name);
            readCount = view.findViewById(R.id.news_list_read_num);
            adCard = view.findViewById(R.id.news_ads_card_view);
            adView = view.findViewById(R.id.ad_view_main_list);
            optionsButton  = view.findViewById(R.id.newsListViewOptions);
        }
    }

    /**
     * Footer row with a spinner and a retry button. The retry listener is attached once here,
     * because it needs only this holder and the enclosing adapter.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder{
        public ProgressBar progressBar;
        public Button retryButton;

        public LoadingViewHolder(View view){
            super(view);
            progressBar = view.findViewById(R.id.progressBarLoadMore11);
            retryButton = view.findViewById(R.id.news_list_retry_btn);

            retryButton.setOnClickListener(new RetryClickListener2(this, NewsListAdapter4.this));

        }
    }

}
