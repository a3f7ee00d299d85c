/*
 * Paged RecyclerView adapter for SponsoredNews items in the home feed, with an optional footer row
 * for load progress and retry. The public status string drives the footer: when it is LOADING,
 * FAILED or LOADED, getItemCount adds one row, and that last position becomes view type 0, which
 * onCreateViewHolder inflates as the progress footer. News rows render HTML headline and body,
 * load images with Glide and attach listeners that open the article, the source or an options
 * menu. Each bind refreshes the context field, which loadAd, openInBrowser and the listeners read
 * later.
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

import app.news.model.SponsoredNews;
import app.util.AppUtils;
import com.belririo.wulo.Activity.ViewNewsBySourceActivity;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import timber.log.Timber;

public class NewsFeedAdapter extends PagedListAdapter<SponsoredNews, RecyclerView.ViewHolder> {

    /**
     * Static and shared by all instances; passed to the PagedListAdapter constructor, which uses
     * it to diff successive paged lists.
     */
    public static final DiffUtil.ItemCallback<SponsoredNews> diffCallback = new HomeNewsDiffCallback2();
    /**
     * Set from the bound view's context in onBindViewHolder, so it stays null until the first
     * bind.
     */
    public Context context;
    /**
     * Footer state: null or any text other than LOADING, FAILED or LOADED means there is no footer
     * row.
     */
    public String status;
    /**
     * Read through getListener; FeedRetryListener casts it to LocalNewsAdapterListener.
     */
    public FeedCallback listener;

    public NewsFeedAdapter() {
        super(diffCallback);
    }

    /**
     * View type 0 is the footer with progress and retry; every other value gets a news card, so
     * getItemViewType(int) must only return 0 for the footer.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                // The footer layout is shared with NewsListAdapter3, and its retry button is wired
                // in FeedProgressViewHolder.
                viewHolder = new FeedProgressViewHolder(AppUtils.inflateLayout(parent, R.layout.news_list_progressbar, parent, false));
                break;
            default:
                View view = AppUtils.inflateLayout(parent, R.layout.news_list_view, parent, false);
                viewHolder = new FeedViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Same rule as getItemViewType(int): with a status set, the last position is the footer.
        // Example: 20 items plus footer gives getItemCount() of 21, so position 20 is the footer.
        int viewType = hasStatus() && position == getItemCount() - 1 ? 0 : 1;
        // Stored on the adapter because loadAd, openInBrowser and the click listeners created
        // below read it after binding.
        context = holder.itemView.getContext();
        // Fetched on each bind so the options click listener can be handed the database.
        NewsRoomDatabase database = NewsRoomDatabase.getInstance(context.getApplicationContext());
        switch (viewType) {
            case 0:
                FeedProgressViewHolder progressViewHolder = (FeedProgressViewHolder) holder;
                // A status of "LOADED" still adds the footer row but shows neither view.
                if (status.contentEquals("LOADING")) {
                    progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                    progressViewHolder.retryButton.setVisibility(View.GONE);
                } else if (status.contentEquals("FAILED")) {
                    progressViewHolder.retryButton.setVisibility(View.VISIBLE);
                    progressViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    progressViewHolder.progressBar.setVisibility(View.GONE);
                    progressViewHolder.retryButton.setVisibility(View.GONE);
                }
                break;
            case 1:

                // Items with a blank headline or body hide the whole card rather than show an
                // empty one; a recycled holder's card is made visible again for the others.
                if (!getItem(position).newsHeadline.trim().isEmpty() && !getItem(position).news.trim().isEmpty()) {
                    SponsoredNews item = getItem(position);
                    FeedViewHolder feedViewHolder = (FeedViewHolder) holder;
                    feedViewHolder.cardView.setVisibility(View.VISIBLE);
                    // The Html.fromHtml overload with a mode flag exists from API 24 (N), so older
                    // devices use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        feedViewHolder.headlineView.setText(Html.fromHtml(item.newsHeadline, Html.FROM_HTML_MODE_LEGACY));
                        feedViewHolder.detailView.setText(Html.fromHtml(item.news, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        feedViewHolder.headlineView.setText(Html.fromHtml(item.newsHeadline));
                        feedViewHolder.detailView.setText(Html.fromHtml(item.news));
                    }
                    // every seventh position up to 42 shows an ad card
                    if (position == 7 || position == 14 || position == 21 || position == 28 || position == 35 || position == 42) {
                        // For these positions the started thread handles the ad card, while other
                        // positions hide it explicitly below.
                        new NewsUpdateThread(this, feedViewHolder).start();
                    } else {
                        // Holders are recycled, so without this a holder that showed an ad at
                        // position 7 would keep its ad card at other positions.
                        feedViewHolder.adsCardView.setVisibility(View.GONE);
                    }
                    feedViewHolder.timeView.setText(item.newsTime);
                    // The source name gets an @ prefix: a source named Daily is shown as @Daily.
                    feedViewHolder.sourceNameView.setText(AppUtils.newStringBuilder("@").append(item.newsSourceName).toString());
                    feedViewHolder.readNumView.setText(AppUtils.newStringBuilder("").append(item.newsReadNum).toString());
                    // An empty image URL hides the image view instead of showing the placeholder,
                    // and a recycled holder gets it shown again for items that have one.
                    if (!item.newsImage.isEmpty()) {
                        feedViewHolder.imageView.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.newsImage).placeholder(R.drawable.news_placeholder_image).into(feedViewHolder.imageView);

                    } else {
                        feedViewHolder.imageView.setVisibility(View.GONE);
                    }
                    Glide.with(context).load(item.newsSourceLogo).into(feedViewHolder.sourceLogoView);
                    // New listeners are made on every bind so they capture the current item and
                    // replace those left from the holder's previous item.
                    feedViewHolder.sourceLogoView.setOnClickListener(new ItemSourceClickListener(this, item));
                    feedViewHolder.sourceNameView.setOnClickListener(new ItemSourceNameClickListener(this, item));
                    feedViewHolder.optionsView.setOnClickListener(new HomeNewsOptionsClickListener(this, feedViewHolder, item, database));
                    feedViewHolder.cardView.setOnClickListener(new HomeOpenNewsClickListener(this, item));
                } else {
                    FeedViewHolder feedViewHolder = (FeedViewHolder) holder;
                    // The row keeps its adapter position; only its card view is hidden.
                    feedViewHolder.cardView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With status LOADING and 10 loaded items there are 11 rows, and only position 10 is type
        // 0; with a null status every position is type 1.
        return hasStatus() && position == getItemCount() - 1 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer whenever hasStatus is true, including for LOADED, where the
        // footer shows nothing.
        return hasStatus() ? super.getItemCount() + 1 : super.getItemCount() + 0;
    }

    /**
     * Static accessor that FeedRetryListener uses to reach the listener field.
     */
    public static FeedCallback getListener(NewsFeedAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Views of one news card, including the ad card and AdView, so binding can show or hide the ad
     * per position.
     */
    class FeedViewHolder extends RecyclerView.ViewHolder {
        public TextView headlineView;
        public TextView detailView;
        public TextView timeView;
        public TextView sourceNameView;
        public TextView readNumView;
        public ImageView imageView;
        public ImageView sourceLogoView;
        public CardView cardView;
        public AdView adView;
        public CardView adsCardView;
        public TextView optionsView;

        public FeedViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.news_list_view_cardview);
            imageView = itemView.findViewById(R.id.news_list_view_image);
            headlineView = itemView.findViewById(R.id.news_list_view_headline);
            timeView = itemView.findViewById(R.id.news_list_view_time);
            detailView = itemView.findViewById(R.id.news_list_view_detail_news);
            sourceLogoView = itemView.findViewById(R.id.news_list_view_source_logo_big);
            sourceNameView = itemView.findViewById(R.id.news_list_view_source_name);
            readNumView = itemView.findViewById(R.id.news_list_read_num);
            adsCardView = itemView.findViewById(R.id.news_ads_card_view);
            adView = itemView.findViewById(R.id.ad_view_main_list);
            optionsView = itemView.findViewById(R.id.newsListViewOptions);
        }
    }

    /**
     * Footer holder; its retry listener is set once at creation, because it needs only this holder
     * and the adapter.
     */
    class FeedProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public Button retryButton;

        public FeedProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBarLoadMore11);
            retryButton = itemView.findViewById(R.id.news_list_retry_btn);
            // NewsFeedAdapter.this is the enclosing adapter, which this inner class holds a
            // reference to.
            retryButton.setOnClickListener(new FeedRetryListener(this, NewsFeedAdapter.this));
        }
    }

    /**
     * Empty type for the listener field; callers cast it to a concrete listener class.
     */
    public interface FeedCallback {

    }
    /**
     * Builds an ad request on the calling thread, then posts the rest to the UI thread through the
     * context, which must be an Activity for the cast to succeed.
     */
    public final void loadAd(FeedViewHolder viewHolder) {
        AdRequest adRequest = new AdRequest.Builder().build();
        ((Activity) context).runOnUiThread(new HomeAdLoadRunnable(this, viewHolder, adRequest));
    }

    /**
     * Tries to open the link in Chrome through its navigate scheme; if no app handles that, it
     * falls back to a plain view intent for the link itself.
     */
    public void openInBrowser(String link) {
        try {
            try {

                Uri uri = Uri.parse("googlechrome://navigate?url=" + link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK lets startActivity succeed even when the stored context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Chrome is not installed
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        } catch (Exception e) {
            // Any other failure, including one from the fallback start, is logged instead of
            // thrown.
            Timber.e(e, null);
        }
    }
    /**
     * True only for the three footer states. getItemCount and getItemViewType both depend on it,
     * so the footer row and its type stay in step.
     */
    public final boolean hasStatus() {
        if (status != null && status.contentEquals("LOADING")) {
            return true;
        } else if (status != null && status.contentEquals("FAILED")) {
            return true;
        } else if (status != null && status.contentEquals("LOADED")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the source under source_selected in the default shared preferences, then opens
     * ViewNewsBySourceActivity with no extras, so the choice is passed only through that
     * preference.
     */
    public final void selectSource(String source, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("source_selected", source);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the value is already visible when the activity starts.
        editor.apply();
        Intent intent = new Intent(context, ViewNewsBySourceActivity.class);
        context.startActivity(intent);
    }

}
