/*
 * Pages NewsEntry items into a RecyclerView and, when loadState is LOADING, FAILED or LOADED, adds
 * one footer row holding a spinner and a retry button. getItemCount and getItemViewType both
 * consult hasLoadState, so the footer is the last position with view type 0, and entries are type
 * 1. onBindViewHolder fills each entry card, replaces its click listeners and, at six fixed
 * positions, starts a NewsAdLoadThread whose loadAd call posts the ad work back to the UI thread.
 * Each bind refreshes the shared context field that loadAd, openInBrowser and the click listeners
 * rely on later.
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

import com.belririo.wulo.Activity.ViewNewsBySourceActivity;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import app.news.model.NewsEntry;
import app.util.AppUtils;
import com.google.android.gms.ads.AdRequest;

import timber.log.Timber;

public class NewsFeedAdapter2 extends PagedListAdapter<NewsEntry, RecyclerView.ViewHolder> {

    /**
     * NewsFeedRetryListener casts this to SocialAdapterCallback to reach the view model's retry,
     * so it must hold that type before the retry button is tapped.
     */
    public NewsFeedCallback listener;
    /**
     * Overwritten from the bound view on every bind, so it is null until the first bind. loadAd
     * casts it to Activity, and openInBrowser and the listeners start activities with it.
     */
    public Context context;
    /**
     * Static so it can be passed to the super constructor. The paging adapter uses it to tell
     * which entries changed when a new list arrives.
     */
    public static final DiffUtil.ItemCallback<NewsEntry> DIFF_CALLBACK = new SlideDiffCallback();
    /**
     * Footer state. Only LOADING, FAILED and LOADED add the footer row; null or any other string
     * leaves the list without one.
     */
    public String loadState;

    public NewsFeedAdapter2() {
        super(DIFF_CALLBACK);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 0:
                return new FeedProgressViewHolder(AppUtils.inflateLayout(parent, R.layout.news_list_progressbar, parent, false));
            case 1:
                return new FeedViewHolder(AppUtils.inflateLayout(parent, R.layout.news_list_view, parent, false));
            default:
                return new FeedViewHolder(AppUtils.inflateLayout(parent, R.layout.news_list_view, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        // Kept on the adapter so calls made outside binding, such as loadAd from a background
        // thread, still have a context.
        context = holder.itemView.getContext();
        // Handed to FeedMenuClickListener so the bookmark menu action can insert into this
        // database.
        com.belririo.wulo.Db.NewsRoomDatabase database = NewsRoomDatabase.getInstance(context.getApplicationContext());

        switch (viewType) {

            case 0:
                // This case is reached only when hasLoadState is true, so loadState here is
                // non-null and is one of the three recognised values.
                NewsFeedAdapter2.FeedProgressViewHolder newsProgressViewHolder = (NewsFeedAdapter2.FeedProgressViewHolder) holder;
                // "LOADING" shows the spinner and "FAILED" the retry button; "LOADED" adds the row
                // but shows neither.
                if (loadState.contentEquals("LOADING")) {
                    newsProgressViewHolder.progressBar.setVisibility(View.VISIBLE);
                    newsProgressViewHolder.retryButton.setVisibility(View.GONE);
                } else if (loadState.contentEquals("FAILED")) {
                    newsProgressViewHolder.retryButton.setVisibility(View.VISIBLE);
                    newsProgressViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    newsProgressViewHolder.progressBar.setVisibility(View.GONE);
                    newsProgressViewHolder.retryButton.setVisibility(View.GONE);
                }
                break;

            case 1:
                // An entry whose headline or body is blank after trimming is bound as a hidden
                // card, not removed, so adapter positions still match the paged list.
                if (!getItem(position).newsHeadline.trim().isEmpty() && !getItem(position).news.trim().isEmpty()) {

                    NewsEntry item = getItem(position);
                    final NewsFeedAdapter2.FeedViewHolder newsViewHolder = (NewsFeedAdapter2.FeedViewHolder) holder;
                    // A recycled holder may have been hidden for a blank entry.
                    newsViewHolder.newsCard.setVisibility(View.VISIBLE);

                    // FROM_HTML_MODE_LEGACY needs API 24, so older devices use the one-argument
                    // fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newsViewHolder.headline.setText(Html.fromHtml(item.newsHeadline, Html.FROM_HTML_MODE_LEGACY));
                        newsViewHolder.detail.setText(Html.fromHtml(item.news, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        newsViewHolder.headline.setText(Html.fromHtml(item.newsHeadline));
                        newsViewHolder.detail.setText(Html.fromHtml(item.news));
                    }

                    // Ads appear only at these six positions. For example, position 7 starts a
                    // load, while positions 8 and 49 hide the ad card. The load runs on a new
                    // thread, and loadAd posts the view work back to the UI thread.
                    if(position == 7 || position == 14 || position == 21 || position == 28 || position == 35 || position == 42){
                        new NewsAdLoadThread(this, newsViewHolder).start(); // show ad
                    }else{
                        // Hiding the card here matters because a recycled holder may still show an
                        // ad card from an ad position it held earlier.
                        newsViewHolder.adCard.setVisibility(View.GONE);
                    }

                    newsViewHolder.time.setText(item.newsTime);
                    newsViewHolder.sourceName.setText("@" + item.newsSourceName);
                    newsViewHolder.readCount.setText("" + item.newsReadNum);

                    // An empty image string hides the view instead of leaving a recycled picture
                    // in place. Otherwise Glide shows the placeholder until the image loads.
                    if (!item.newsImage.isEmpty()) {
                        newsViewHolder.image.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.newsImage).placeholder(R.drawable.news_placeholder_image).into(newsViewHolder.image);
                    } else {
                        newsViewHolder.image.setVisibility(View.GONE);
                    }

                    Glide.with(context).load(item.newsSourceLogo).into(newsViewHolder.sourceLogo);

                    // All four listeners are replaced on every bind, so a recycled holder always
                    // acts on the item now at its position.
                    newsViewHolder.sourceLogo.setOnClickListener(new FeedSourceClickListener(this, item));

                    newsViewHolder.sourceName.setOnClickListener(new FeedSourceTitleClickListener(this, item));

                    newsViewHolder.optionsButton.setOnClickListener(new FeedMenuClickListener(this, newsViewHolder, item, database));

                    newsViewHolder.newsCard.setOnClickListener(new FeedOpenArticleListener(this, item));

                } else {
                    // The other branch makes the card visible again when the holder is reused.
                    NewsFeedAdapter2.FeedViewHolder newsViewHolder = (NewsFeedAdapter2.FeedViewHolder) holder;
                    newsViewHolder.newsCard.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Adds the footer row when a load state is set. For example, 20 entries with loadState
        // LOADING give 21 rows, and row 20 is the footer.
        return hasLoadState() ? super.getItemCount() + 1 : super.getItemCount() + 0;
    }

    public final void loadAd(NewsFeedAdapter2.FeedViewHolder newsViewHolder) {

        // Called from NewsAdLoadThread, so this request is built off the UI thread. It is then
        // posted with runOnUiThread, which requires context to be an Activity.
        AdRequest request = new AdRequest.Builder().build();
        ((Activity) context).runOnUiThread(new FeedAdShowRunnable(this, newsViewHolder, request));
    }

    // save the clicked news source to share preferences and pass it to fetch news view by source activity
    public final void saveSource(String sourceName, Context context) {

        // apply writes to disk in the background but updates the in-memory preferences
        // immediately, so the stored name is readable once the activity below starts.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("source_selected", sourceName);
        editor.apply();
        // open news view by source
        Intent intent = new Intent(context, ViewNewsBySourceActivity.class);
        context.startActivity(intent);
    }

    /**
     * True only for the three recognised states. contentEquals is case-sensitive, so "loading" in
     * lower case gives no footer.
     */
    public final boolean hasLoadState(){

        if(loadState != null && loadState.contentEquals("LOADING")){
            return true;
        }
        if(loadState != null && loadState.contentEquals("FAILED")){
            return true;
        }
        return loadState != null && loadState.contentEquals("LOADED");
    }

    @Override
    public int getItemViewType(int position) {

        // With 20 entries and a footer, getItemCount is 21, so only position 20 returns type 0.
        if(hasLoadState() && position == (getItemCount() - 1)) {
            return 0;
        }
        return 1;
    }

    /**
     * First tries the googlechrome scheme, with the link appended unencoded after "url=". If no
     * app handles that, ActivityNotFoundException leads to a plain ACTION_VIEW of the link itself.
     */
    public void openInBrowser(String newsPageLink){
        try{
        try {
            Uri uri = Uri.parse("googlechrome://navigate?url=" + newsPageLink);
            Intent chromeIntent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the activity start even when context is not an Activity.
            chromeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chromeIntent);
        } catch (ActivityNotFoundException ex) {
            Uri uri = Uri.parse(newsPageLink);
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);

            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(viewIntent);
        }
    }catch(Exception e){
        // The outer catch also covers a failed fallback start, so no exception leaves this method;
        // each one is logged through Timber.
        Timber.e(e, null);
    }
    }

    /**
     * Holds one news_list_view row, which contains both the news card and an ad card; each bind
     * sets the visibility of both.
     */
    class FeedViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView headline;
    public TextView time;
    public TextView detail;
    public ImageView sourceLogo;
    public TextView sourceName;
    public TextView readCount;
    public CardView newsCard;
    public CardView adCard;
    public AdView adView;
    public TextView optionsButton;
        public FeedViewHolder(View v) {
            super(v);
            newsCard = v.findViewById(R.id.news_list_view_cardview);
            image = v.findViewById(R.id.news_list_view_image);
            headline = v.findViewById(R.id.news_list_view_headline);
            time = v.findViewById(R.id.news_list_view_time);
            detail = v.findViewById(R.id.news_list_view_detail_news);
            sourceLogo = v.findViewById(R.id.news_list_view_source_logo_big);
            sourceName = v.findViewById(R.id.news_list_view_source_name);
            readCount = v.findViewById(R.id.news_list_read_num);
            adCard = v.findViewById(R.id.news_ads_card_view);
            adView = v.findViewById(R.id.ad_view_main_list);
            optionsButton = v.findViewById(R.id.newsListViewOptions);
        }
    }

    /**
     * Footer row. Its retry listener is attached once, at creation, because it needs only this
     * holder and the adapter.
     */
    class FeedProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    public Button retryButton;

        public FeedProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBarLoadMore11);
            retryButton = v.findViewById(R.id.news_list_retry_btn);
            retryButton.setOnClickListener(new NewsFeedRetryListener(this, NewsFeedAdapter2.this));
        }
    }

    /**
     * Declares no methods; it only gives a type to the listener field that NewsFeedRetryListener
     * casts.
     */
    public interface NewsFeedCallback {
    }
}
