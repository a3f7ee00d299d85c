/*
 * Pages NewsCard items into a RecyclerView and adds one footer row at the end whenever loadState
 * is LOADING, FAILED or LOADED. hasLoadState drives both getItemCount and getItemViewType, so the
 * footer takes the last position as view type 0 and news cards are type 1. Binding fills each
 * card, points its click listeners at the current item and, at six fixed positions, starts a
 * SaveNewsThread. loadAd posts NewsAdShowRunnable to the UI thread. Each bind also overwrites the
 * shared context field that loadAd, openInBrowser and saveSource's callers depend on.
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

import app.news.model.NewsCard;
import app.util.AppUtils;
import com.google.android.gms.ads.AdRequest;

import timber.log.Timber;

public class NewsListAdapter5 extends PagedListAdapter<NewsCard, RecyclerView.ViewHolder> {

    /**
     * NewsListRetryListener casts this to BusinessAdapterCallback, so it must hold that type
     * before the footer's retry button is tapped.
     */
    public NewsListCallback listener;
    /**
     * Replaced on each bind with the bound view's context, so it stays null until something is
     * bound. loadAd needs it to be an Activity.
     */
    public Context context;
    /**
     * Static so the constructor can pass it to super. NewsCardDiffCallback tells the paging
     * adapter which cards changed between lists.
     */
    public static final DiffUtil.ItemCallback<NewsCard> DIFF_CALLBACK = new NewsCardDiffCallback();
    /**
     * Only LOADING, FAILED and LOADED count as a footer state. Null or any other value means there
     * is no footer row.
     */
    public String loadState;

    public NewsListAdapter5() {
        super(DIFF_CALLBACK);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 0:
                return new NewsProgressViewHolder(AppUtils.inflateLayout(parent, R.layout.news_list_progressbar, parent, false));
            case 1:
                return new NewsViewHolder(AppUtils.inflateLayout(parent, R.layout.news_list_view, parent, false));
            default:
                return new NewsViewHolder(AppUtils.inflateLayout(parent, R.layout.news_list_view, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        // Saved on the adapter so later calls made outside binding, such as loadAd, have a context
        // to use.
        context = holder.itemView.getContext();
        // Passed to SlidePopupMenuListener along with the holder and item.
        com.belririo.wulo.Db.NewsRoomDatabase database = NewsRoomDatabase.getInstance(context.getApplicationContext());

        switch (viewType) {

            case 0:
                // Type 0 is returned only while hasLoadState holds, so loadState cannot be null in
                // this branch.
                NewsListAdapter5.NewsProgressViewHolder newsProgressViewHolder = (NewsListAdapter5.NewsProgressViewHolder) holder;
                // "LOADING" shows the spinner and "FAILED" the retry button; "LOADED" still counts
                // as a footer row but hides both views.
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
                // A row whose headline or body trims to empty still occupies its position but is
                // hidden, keeping positions aligned with the paged list.
                if (!getItem(position).newsHeadline.trim().isEmpty() && !getItem(position).news.trim().isEmpty()) {

                    NewsCard item = getItem(position);
                    final NewsListAdapter5.NewsViewHolder newsViewHolder = (NewsListAdapter5.NewsViewHolder) holder;
                    // A recycled holder may have been hidden for a blank row.
                    newsViewHolder.newsCard.setVisibility(View.VISIBLE);

                    // The flagged fromHtml overload exists from API 24; earlier releases use the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newsViewHolder.headline.setText(Html.fromHtml(item.newsHeadline, Html.FROM_HTML_MODE_LEGACY));
                        newsViewHolder.detail.setText(Html.fromHtml(item.news, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        newsViewHolder.headline.setText(Html.fromHtml(item.newsHeadline));
                        newsViewHolder.detail.setText(Html.fromHtml(item.news));
                    }

                    // Only these six positions trigger the thread. For example, position 14 starts
                    // one, while positions 15 and 56 hide the ad card.
                    if(position == 7 || position == 14 || position == 21 || position == 28 || position == 35 || position == 42){
                        new SaveNewsThread(this, newsViewHolder).start(); // show ad
                    }else{
                        // A recycled holder may carry a visible ad card from an earlier position,
                        // so it is hidden explicitly here.
                        newsViewHolder.adCard.setVisibility(View.GONE);
                    }

                    newsViewHolder.time.setText(item.newsTime);
                    newsViewHolder.sourceName.setText("@" + item.newsSourceName);
                    newsViewHolder.readCount.setText("" + item.newsReadNum);

                    // An empty image string hides the image view. Otherwise Glide shows the
                    // placeholder until the image is loaded.
                    if (!item.newsImage.isEmpty()) {
                        newsViewHolder.image.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.newsImage).placeholder(R.drawable.news_placeholder_image).into(newsViewHolder.image);
                    } else {
                        newsViewHolder.image.setVisibility(View.GONE);
                    }

                    Glide.with(context).load(item.newsSourceLogo).into(newsViewHolder.sourceLogo);

                    // These listeners are set anew on every bind, so a reused holder never acts on
                    // a previous item.
                    newsViewHolder.sourceLogo.setOnClickListener(new SourceOpenClickListener(this, item));

                    newsViewHolder.sourceName.setOnClickListener(new SourceSelectClickListener(this, item));

                    newsViewHolder.optionsButton.setOnClickListener(new SlidePopupMenuListener(this, newsViewHolder, item, database));

                    newsViewHolder.newsCard.setOnClickListener(new OpenNewsFromListClickListener(this, item));

                } else {
                    // The other branch makes a recycled holder's card visible again.
                    NewsListAdapter5.NewsViewHolder newsViewHolder = (NewsListAdapter5.NewsViewHolder) holder;
                    newsViewHolder.newsCard.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the footer. For example, 30 cards in FAILED state give 31
        // rows.
        return hasLoadState() ? super.getItemCount() + 1 : super.getItemCount() + 0;
    }

    public final void loadAd(NewsListAdapter5.NewsViewHolder newsViewHolder) {

        // The request can be built on any thread. runOnUiThread then moves the ad loading onto the
        // UI thread, which requires context to be an Activity.
        AdRequest request = new AdRequest.Builder().build();
        ((Activity) context).runOnUiThread(new NewsAdShowRunnable(this, newsViewHolder, request));
    }

    // save the clicked news source to share preferences and pass it to fetch news view by source activity
    public final void saveSource(String sourceName, Context context) {


        // apply updates the in-memory preferences at once and persists them asynchronously, so the
        // saved name is already visible when the next activity starts.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("source_selected", sourceName);

        editor.apply();

        // open news view by source
        Intent intent = new Intent(context, ViewNewsBySourceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Matches only the three exact, case-sensitive strings. Any other value, including null, gives
     * false.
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

        // With 30 cards and a footer, getItemCount is 31, so only position 30 maps to type 0.
        if(hasLoadState() && position == (getItemCount() - 1)) {
            return 0;
        }
        return 1;
    }

    /**
     * The link is appended unencoded after the googlechrome scheme's "url=". If no activity
     * handles that URI, the catch opens the bare link with ACTION_VIEW instead.
     */
    public void openInBrowser(String newsPageLink){
        try{
        try {
            Uri uri = Uri.parse("googlechrome://navigate?url=" + newsPageLink);
            Intent chromeIntent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK allows starting from a non-Activity context.
            chromeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chromeIntent);
        } catch (ActivityNotFoundException ex) {
            Uri uri = Uri.parse(newsPageLink);
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);

            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(viewIntent);
        }
    }catch(Exception e){
        // Any failure, including a failed fallback start, ends here and is logged through Timber
        // instead of being thrown.
        Timber.e(e, null);
    }
    }

    /**
     * One news_list_view row holds a news card and an ad card, and binding sets the visibility of
     * each.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {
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
        public NewsViewHolder(View v) {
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
     * Footer holder. The retry listener is set once at creation because it depends only on this
     * holder and the adapter.
     */
    class NewsProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    public Button retryButton;

        public NewsProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBarLoadMore11);
            retryButton = v.findViewById(R.id.news_list_retry_btn);
            retryButton.setOnClickListener(new NewsListRetryListener(this, NewsListAdapter5.this));
        }
    }

    /**
     * Has no methods; it only types the listener field that NewsListRetryListener casts to
     * BusinessAdapterCallback.
     */
    public interface NewsListCallback {
    }
}
