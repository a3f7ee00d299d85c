/*
 * Pages NewsTile items into a RecyclerView and adds one footer row after them while loadState is
 * LOADING, FAILED or LOADED. getItemCount counts that footer, and getItemViewType marks the last
 * position as type 0 (footer) and every other position as type 1 (news); onCreateViewHolder and
 * onBindViewHolder both branch on that type. News rows render HTML text, load images with Glide,
 * request an ad at positions 7 to 42 in steps of 7, and attach per-row listeners. Those listeners
 * call back into openInBrowser, saveSourceAndOpen and the shared context field, which every bind
 * overwrites.
 */
package app.news.list;

import android.app.Activity;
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

import app.news.model.NewsTile;
import app.util.AppUtils;
import com.belririo.wulo.Activity.ViewNewsBySourceActivity;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import timber.log.Timber;

public class NewsListAdapter2
        extends PagedListAdapter<NewsTile, RecyclerView.ViewHolder> {

    /**
     * Set from outside the adapter: LOADING, FAILED or LOADED adds a footer row, while null or any
     * other string removes it. getItemCount reads it directly, so changing it without notifying
     * the adapter leaves the RecyclerView with a stale row count.
     */
    public String loadState;
    /**
     * Assigned only in onBindViewHolder, so it is null until the first bind. loadAd casts it to
     * Activity, and openInBrowser and the row listeners start activities from it.
     */
    public Context context;
    /**
     * RetryClickListener reads it through getListener and casts it to TechnologyAdapterCallback,
     * so it must hold that type before the retry button is tapped.
     */
    public TechnologyAdapterListener listener;
    /**
     * Static so it can be passed to the super constructor; PagedListAdapter uses it to diff each
     * new page list against the old one.
     */
    public static final DiffUtil.ItemCallback<NewsTile> DIFF_CALLBACK = new CategoryNewsDiffCallback();


    public NewsListAdapter2() {
        super(DIFF_CALLBACK);

    }

    @Override
    public int getItemCount() {
        // Example: 20 paged items with loadState LOADING give 21 rows; with loadState null they
        // give 20.
        int footerRows = hasLoadState() ? 1 : 0;
        return super.getItemCount() + footerRows;
    }

    @Override
    public int getItemViewType(int position)  {
        // Only the final row can be the footer, for example position 20 of 21 rows; with no load
        // state, even the last position is a news row.
        if (hasLoadState() && position == getItemCount() - 1) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                            int viewType) {
        // Type 0 gets the progress/retry footer layout; any other type gets a news card.
        if (viewType != 0)
        {
            View view = AppUtils.inflateLayout(parent, R.layout.news_list_view, parent, false);
            return new NewsViewHolder(view);
        }
        else
        {
            View view = AppUtils.inflateLayout(parent, R.layout.news_list_progressbar, parent, false);
            return new ProgressViewHolder(view);
        }
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                  final int position) {

        int viewType = getItemViewType(position);
        context = holder.itemView.getContext();
        // Fetched on every bind so the options listener can carry the database to the bookmark
        // insert.
        NewsRoomDatabase database = NewsRoomDatabase.getInstance(context.getApplicationContext());

        switch (viewType) {
            case 0:
                ProgressViewHolder mHolder = (ProgressViewHolder) holder;
                // Only reached when hasLoadState is true, so loadState is non-null here. LOADED
                // hides both views.
                if (loadState.contentEquals("LOADING") ) {
                    mHolder.progressBar.setVisibility(View.VISIBLE);
                    mHolder.retryButton.setVisibility(View.GONE);
                } else if (loadState.contentEquals("FAILED")) {
                    mHolder.retryButton.setVisibility(View.VISIBLE);
                    mHolder.progressBar.setVisibility(View.GONE);
                } else {
                    mHolder.progressBar.setVisibility(View.GONE);
                    mHolder.retryButton.setVisibility(View.GONE);
                }
                break;

            // Example: a headline of only spaces trims to an empty string, so the card is hidden.
            case 1:

                // Items with a blank headline or body get their card hidden instead of bound; a
                // recycled holder's card is shown again for the others.
                if (!getItem(position).newsHeadline.trim().isEmpty() && !getItem(position).news.trim().isEmpty())
                {
                    NewsTile item = getItem(position);
                    NewsViewHolder nHolder = (NewsViewHolder) holder;
                    nHolder.cardView.setVisibility(View.VISIBLE);

                    // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24
                    // (N); older devices use the one-argument form. The body text below is handled
                    // the same way.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        nHolder.headline.setText(Html.fromHtml(item.newsHeadline, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        nHolder.headline.setText(Html.fromHtml(item.newsHeadline));
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        nHolder.detailNews.setText(Html.fromHtml(item.news, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        nHolder.detailNews.setText(Html.fromHtml(item.news));
                    }

                    // Positions 7, 14, 21, 28, 35 and 42 start a LoadNewsThread for this holder.
                    // Every other position, including 49 and beyond, hides the ad card, so a
                    // recycled holder does not keep showing an earlier row's ad.
                    if (position == 7 || position == 14 || position == 21 || position == 28
                            || position == 35 || position == 42) {
                        new LoadNewsThread(this, nHolder).start();
                    } else {
                        nHolder.adsCard.setVisibility(View.GONE);
                    }
                    nHolder.time.setText(item.newsTime);
                    // Example: source name X is displayed as @X.
                    nHolder.sourceName.setText(AppUtils.newStringBuilder("@").append(item.newsSourceName).toString());
                    // Appending to an empty builder converts the read count to a String before it
                    // is set as the text.
                    nHolder.readNum.setText(AppUtils.newStringBuilder("").append(item.newsReadNum).toString());

                    // An empty image URL hides the image view instead of loading it, and a later
                    // non-empty URL shows it again on a recycled holder. newsImage must be
                    // non-null for isEmpty.
                    if (!item.newsImage.isEmpty()) {
                        nHolder.image.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load(item.newsImage)
                                .placeholder(R.drawable.news_placeholder_image)
                                .into(nHolder.image);
                    } else {
                        nHolder.image.setVisibility(View.GONE);
                    }

                    Glide.with(context).load(item.newsSourceLogo).into(nHolder.sourceLogo);

                    // New listeners are made on every bind so each one captures this row's item;
                    // they replace the ones left by the previous item bound to this holder.
                    nHolder.sourceLogo.setOnClickListener(new SourceLogoClickListener(this, item));

                    nHolder.sourceName.setOnClickListener(new SourceNameClickListener(this, item));
                    // The holder lets the popup anchor on this row's options button, and the
                    // database is passed on for the bookmark insert.
                    nHolder.optionsButton.setOnClickListener(new NewsOptionsClickListener(this, nHolder, item, database));

                    nHolder.cardView.setOnClickListener(new OpenNewsClickListener(this, item));
                }
                else
                {
                    NewsViewHolder nHolder = (NewsViewHolder) holder;
                    nHolder.cardView.setVisibility(View.GONE);
                }
        }

    }

    /**
     *
     * Returns true if the footer exist.
     */
    public final boolean hasLoadState() {

        // contentEquals requires an exact, case-sensitive match, so "loading" does not add a
        // footer.
        if (loadState != null && loadState.contentEquals("LOADING"))
        {
            return true;
        }
        else if (loadState != null && loadState.contentEquals("FAILED"))
        {
            return true;
        }
        else if (loadState != null && loadState.contentEquals("LOADED"))
        {
            return true;
        }

        // Example: loadState "IDLE" returns false, so getItemCount equals the paged item count.
        return false;
    }

    /**
     * This Class handle load more ViewHolder.
     */
    class ProgressViewHolder extends RecyclerView.ViewHolder {
        /**
         * The footer branch of onBindViewHolder and RetryClickListener show one of these two views
         * at a time.
         */
        public ProgressBar progressBar;
        public Button retryButton;

        public ProgressViewHolder(View mView) {
            super(mView);
            progressBar = mView.findViewById(R.id.progressBarLoadMore11);
            retryButton = mView.findViewById(R.id.news_list_retry_btn);

            // Attached once when the holder is created; binding only toggles visibility, so the
            // listener stays in place through recycling.
            retryButton.setOnClickListener(new RetryClickListener(this, NewsListAdapter2.this));
        }
    }

    /**
     * This Class handle news ViewHolder.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found once per holder at creation and reused across binds. adsCard and adView form the
         * ad slot that onBindViewHolder shows or hides by position.
         */
        public ImageView image;
        public TextView headline, detailNews, time, sourceName, readNum;

        public ImageView sourceLogo;
        public AdView adView;

        public CardView adsCard, cardView;

        public TextView optionsButton;



        public NewsViewHolder(View mView) {
            super(mView);

            cardView = mView.findViewById(R.id.news_list_view_cardview);
            image = mView.findViewById(R.id.news_list_view_image);
            headline = mView.findViewById(R.id.news_list_view_headline);
            time = mView.findViewById(R.id.news_list_view_time);
            detailNews = mView.findViewById(R.id.news_list_view_detail_news);
            sourceLogo = mView.findViewById(R.id.news_list_view_source_logo_big);
            sourceName = mView.findViewById(R.id.news_list_view_source_name);
            readNum = mView.findViewById(R.id.news_list_read_num);

            adsCard = mView.findViewById(R.id.news_ads_card_view);
            adView = mView.findViewById(R.id.ad_view_main_list);

            optionsButton = mView.findViewById(R.id.newsListViewOptions);
        }
    }


    /**
     * These static helpers let other classes reach the listener, loadAd and saveSourceAndOpen;
     * each one forwards to the instance.
     */
    public static TechnologyAdapterListener getListener(NewsListAdapter2 adapter)
    {
        return adapter.listener;
    }

    public static void loadAd(NewsListAdapter2 adapter, NewsViewHolder nHolder)
    {
        adapter.loadAd(nHolder);
    }

    public static void saveSourceAndOpen(NewsListAdapter2 adapter, String source, Context context)
    {
        adapter.saveSourceAndOpen(source, context);
    }

    // Builds an ad request and shows the ad on the UI thread.
    public final void loadAd(NewsViewHolder nHolder) {
        // Each call builds a fresh default request. runOnUiThread hands view work to the UI thread
        // even when the caller is on another thread, but it needs context to be an Activity.
        AdRequest request = new AdRequest.Builder().build();
        ((Activity)context).runOnUiThread(new AdLoadRunnable(this, nHolder, request));
    }

    public void openInBrowser(String url) {
        try
        {
            try
            {
                // First tries a browser-specific scheme that wraps the page URL. If no app handles
                // it, ActivityNotFoundException falls back to a plain view intent on the URL
                // itself.
                Uri uri = Uri.parse("googlechrome://navigate?url=" + url);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK allows starting from a context that is not an Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
            catch (android.content.ActivityNotFoundException ex)
            {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
        catch (Exception e)
        {
            // Any other failure, such as no handler for the plain URL or a null context, is logged
            // and dropped, so the tap simply does nothing.
            Timber.e(e, null);
        }
    }

    public final void saveSourceAndOpen(String source, Context context) {
        // Saves the chosen source under source_selected before opening ViewNewsBySourceActivity.
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the new screen can already read the value.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("source_selected", source);
        edit.apply();
        Intent intent = new Intent(context, ViewNewsBySourceActivity.class);
        context.startActivity(intent);
    }

    /**
     * interface for callbacks to parent fragment
     */
    public interface TechnologyAdapterListener
    {
    }
}
