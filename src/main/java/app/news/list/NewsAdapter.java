/*
 * Binds a paged list of news feed items to cards in a RecyclerView, plus one footer row that shows
 * a progress bar or a retry button while the paging state is LOADING, FAILED or LOADED. The
 * context field is taken from each bound holder and is then used by the click listeners, the
 * browser helper and ad loading, so those only work after a bind. Items with a blank headline or
 * body get a hidden card, and positions 7 to 42 in steps of 7 start a SourceAdLoadThread. loadAd
 * posts ad requests to the UI thread through AdLoadRunnable3 and needs the context to be an
 * Activity.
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

import app.news.model.NewsFeedItem;
import app.util.AppUtils;

import com.belririo.wulo.Activity.ViewNewsBySourceActivity;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import timber.log.Timber;

public class NewsAdapter extends PagedListAdapter<NewsFeedItem, RecyclerView.ViewHolder> {
    /**
     * One callback instance is shared by every adapter and handed to the paging base class to diff
     * pages of items.
     */
    public static final DiffUtil.ItemCallback<NewsFeedItem> diffCallback = new NewsListDiffCallback();
    public Context context;

    /**
     * Paging state string: null hides the footer, and LOADING, FAILED or LOADED each add one
     * footer row after the items.
     */
    public String loadState;
    public NewsAdapterListener listener;

    public NewsAdapter() {
        super(diffCallback);
    }

    @Override
    public int getItemCount() {
        // Example: 20 loaded items with state FAILED give 21 rows, the last being the retry
        // footer; with a null state the count stays 20.
        return showsFooter() ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int pos) {

        // Type 0 is the footer and can only be the last row; every other position, including the
        // last one when no footer shows, is a news row.
        if (showsFooter() && pos == getItemCount() - 1)
        {
            return 0;
        } else
        {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 0) {
            return new NewsViewHolder(AppUtils.inflateLayout(parent, R.layout.news_list_view, parent, false));
        }
        return new LoadingViewHolder(AppUtils
                .inflateLayout(parent, R.layout.news_list_progressbar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

        boolean isContentItem;
        // Same footer test as getItemViewType, so the holder here is a LoadingViewHolder exactly
        // when isContentItem is false.
        if (showsFooter() && pos == getItemCount() - 1)
        {
            isContentItem = false;
        } else
        {
            isContentItem = true;
        }

        NewsViewHolder newsViewHolder;


        // Stored on every bind so the listeners, openInBrowser and loadAd can reach it; it is the
        // context of the inflated row view.
        context = holder.itemView.getContext();
        final NewsRoomDatabase db = NewsRoomDatabase.getInstance(context.getApplicationContext());

        if (isContentItem) {
            // A row is shown only when both headline and body are non-blank after trimming;
            // otherwise the else branch collapses its card.
            if (!this.getItem(pos).newsHeadline.trim().isEmpty() &&
                    !this.getItem(pos).news.trim().isEmpty()) {
                NewsFeedItem mNews = this.getItem(pos);
                newsViewHolder = ((NewsViewHolder) holder);
                // A recycled holder may have been hidden for a blank row.
                newsViewHolder.cardView.setVisibility(View.VISIBLE);

                // API 24 and later use the flag-taking fromHtml; older releases only have the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    newsViewHolder.headline.setText(Html.fromHtml(mNews.newsHeadline, Html.FROM_HTML_MODE_LEGACY));
                    newsViewHolder.detail.setText(Html.fromHtml(mNews.news, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    newsViewHolder.headline.setText(Html.fromHtml(mNews.newsHeadline));
                    newsViewHolder.detail.setText(Html.fromHtml(mNews.news));
                }

                // Positions 7, 14, 21, 28, 35 and 42 start an ad thread, so position 14 gets one
                // and 49 does not; all other rows hide the ad card, which a recycled holder may
                // still show from an earlier ad position.
                if (pos == 7 || pos == 14 ||
                        pos == 21 || pos == 28 ||
                        pos == 35 || pos == 42) {
                    new SourceAdLoadThread(this, newsViewHolder).start();
                }
                else {
                    newsViewHolder.adCardView.setVisibility(View.GONE);
                }
                newsViewHolder.time.setText(mNews.newsTime);
                // The source name is shown with an @ prefix, and the read count is turned into
                // text the same way.
                newsViewHolder.sourceName.setText(AppUtils.newStringBuilder("@").append(mNews.newsSourceName).toString());
                newsViewHolder.readNum.setText(AppUtils.newStringBuilder("").append(mNews.newsReadNum).toString());

                // An empty image URL collapses the image view so a recycled row keeps no old
                // picture; otherwise Glide shows the placeholder until the image arrives.
                if (!mNews.newsImage.isEmpty()) {
                    newsViewHolder.image.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(mNews.newsImage)
                            .placeholder(R.drawable.news_placeholder_image)
                            .into(newsViewHolder.image);
                } else {
                    newsViewHolder.image.setVisibility(View.GONE);
                }

                Glide.with(context)
                        .load(mNews.newsSourceLogo)
                        .into(newsViewHolder.sourceLogo);
                // Listeners are made anew on each bind so they capture this position's item rather
                // than one from an earlier use of the holder.
                newsViewHolder.sourceLogo.setOnClickListener(new SourceNewsClickListener(this, mNews));
                newsViewHolder.sourceName.setOnClickListener(new SourceTitleClickListener(this, mNews));
                newsViewHolder.optionsButton.setOnClickListener(
                        new NewsOptionsClickListener2(this, newsViewHolder, mNews, db)
                );

                newsViewHolder.cardView.setOnClickListener(new NewsItemClickListener2(this, mNews));
            } else {
                // The content branch makes the card visible again when the holder is reused.
                newsViewHolder = ((NewsViewHolder) holder);
                newsViewHolder.cardView.setVisibility(View.GONE);
            }

        } else {
            // Reached only when showsFooter is true, so loadState is non-null for the checks
            // below.
            LoadingViewHolder loadingViewHolder = ((LoadingViewHolder) holder);

            // In a state other than LOADING or FAILED, such as LOADED, the footer shows neither view.
            if (loadState.contentEquals("LOADING")) {
                loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                loadingViewHolder.retryButton.setVisibility(View.GONE);
            } else if (!loadState.contentEquals("FAILED")) {
                loadingViewHolder.progressBar.setVisibility(View.GONE);
                loadingViewHolder.retryButton.setVisibility(View.GONE);
            } else {
                loadingViewHolder.retryButton.setVisibility(View.VISIBLE);
                loadingViewHolder.progressBar.setVisibility(View.GONE);
            }
        }
    }

    public void openInBrowser(String url) {
        try {
            try {
                // Chrome's own URL scheme is tried first, with the page address appended as given.
                Uri uri = Uri.parse("googlechrome://navigate?url=" + url);
                Intent i = new Intent("android.intent.action.VIEW", uri);
                // NEW_TASK lets startActivity work even when the context is not an Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (ActivityNotFoundException e) {
                // Chrome is probably not installed
                // Try with the default browser
                Uri uri = Uri.parse(url);
                Intent i = new Intent("android.intent.action.VIEW", uri);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        } catch (Exception e) {
            // Any other failure, including the fallback finding no browser, is logged and
            // otherwise ignored.
            Timber.e(e, null);
        }
    }

    /**
     * True for LOADING, FAILED or LOADED; false for null or any other string, which removes the
     * footer row.
     */
    public final boolean showsFooter() {
        if (loadState != null && loadState.contentEquals("LOADING")) {
            return true;
        }
        if (loadState != null && loadState.contentEquals("FAILED")) {
            return true;
        }
        return loadState != null && loadState.contentEquals("LOADED");
    }

    public static NewsAdapterListener getListener(NewsAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Saves the chosen source under source_selected in default preferences before starting
     * ViewNewsBySourceActivity; apply writes to disk later, but the in-memory value is already set
     * for the new screen to read.
     */
    public final void saveSourceAndOpen(String sourceName, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("source_selected", sourceName);
        editor.apply();

        Intent intent = new Intent(context, ViewNewsBySourceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Requires context to be an Activity, else the cast throws; runOnUiThread is used because the
     * AdView and its card must be changed on the main thread while callers may be on a worker
     * thread.
     */
    public final void loadAd(NewsViewHolder holder) {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        ((Activity) context).runOnUiThread(new AdLoadRunnable3(this, holder, adRequest));
    }

    /**
     * Static entry points so helper classes can call into this adapter with the adapter passed
     * explicitly.
     */
    public static void loadAdFor(NewsAdapter mAdapter, NewsViewHolder holder) {
        mAdapter.loadAd(holder);
    }

    public static void openSourceNews(NewsAdapter adapter, String sourceName, Context context) {
        adapter.saveSourceAndOpen(sourceName, context);
    }

    public interface NewsAdapterListener {
    }

    /**
     * Finds each view once per inflated news_list_view layout so binding only sets values.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView headline;
        public TextView detail;
        public ImageView image;
        public TextView time;
        public TextView sourceName;
        public TextView readNum;
        public ImageView sourceLogo;
        public AdView adView;

        public TextView optionsButton;
        public CardView adCardView;

        public NewsViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.news_list_view_cardview);
            image = view.findViewById(R.id.news_list_view_image);
            headline = view.findViewById(R.id.news_list_view_headline);
            time = view.findViewById(R.id.news_list_view_time);
            detail = view.findViewById(R.id.news_list_view_detail_news);
            sourceLogo = view.findViewById(R.id.news_list_view_source_logo_big);
            sourceName = view.findViewById(R.id.news_list_view_source_name);
            readNum = view.findViewById(R.id.news_list_read_num);
            adCardView = view.findViewById(R.id.news_ads_card_view);
            adView = view.findViewById(R.id.ad_view_main_list);

            optionsButton = view.findViewById(R.id.newsListViewOptions);
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public Button retryButton;
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBarLoadMore11);
            retryButton = view.findViewById(R.id.news_list_retry_btn);
            // The retry listener is given both this footer holder and the outer adapter.
            retryButton.setOnClickListener(
                    new ShowLoadingClickListener(this, NewsAdapter.this)
            );
        }
    }
}
