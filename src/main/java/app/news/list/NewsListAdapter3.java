/*
 * Paged RecyclerView adapter for NewsBrief items. It works like the home feed adapter but has no
 * ad cards and no source click handlers. A status of LOADING, FAILED or LOADED adds a footer row
 * at the end, of type 0, holding a progress bar and retry button; every other position is a news
 * card. Cards show HTML headline and body and Glide images, and carry listeners for the options
 * popup and for opening the article. The context field is taken from the bound view and later used
 * by openInBrowser and the listeners.
 */
package app.news.list;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.news.model.NewsBrief;
import app.util.AppUtils;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;
import com.bumptech.glide.Glide;

import timber.log.Timber;

public class NewsListAdapter3 extends PagedListAdapter<NewsBrief, RecyclerView.ViewHolder> {

    /**
     * Static and shared by all instances; the PagedListAdapter uses it to diff successive paged
     * lists.
     */
    public static final DiffUtil.ItemCallback<NewsBrief> diffCallback = new NewsItemDiffCallback();
    /**
     * Footer state; only LOADING, FAILED or LOADED add the footer row.
     */
    public String status;
    /**
     * Read through getListener; ListRetryListener casts it to ViewNewsBySourceCallback.
     */
    public ListCallback listener;
    /**
     * Set at each bind from the bound view's context, so it is null until the first row is bound.
     */
    public Context context;

    public NewsListAdapter3() {
        super(diffCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case 0:
                // The footer shares its layout with NewsFeedAdapter; its retry click is wired in
                // ListProgressViewHolder.
                vh = new ListProgressViewHolder(AppUtils.inflateLayout(parent, R.layout.news_list_progressbar, parent, false));
                break;
            default:
                // Any type other than 0 gets a news card, so getItemViewType must return 0 only
                // for the footer.
                vh = new NewsViewHolder(AppUtils.inflateLayout(parent, R.layout.news_list_view, parent, false));
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a status set, the last position is the footer. Example: 15 items plus footer gives
        // getItemCount() of 16, and position 15 is type 0.
        int viewType = hasStatus() && position == getItemCount() - 1 ? 0 : 1;
        context = holder.itemView.getContext();
        // Fetched on each bind so the options listener can be handed the database.
        NewsRoomDatabase database = NewsRoomDatabase.getInstance(context.getApplicationContext());
        switch (viewType) {
            case 0:
                ListProgressViewHolder progressViewHolder = (ListProgressViewHolder) holder;
                // "LOADED" still adds the footer row but hides both views.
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

                // Blank headline or body hides the card; a reused holder's card is made visible
                // again for the others.
                if (!getItem(position).newsHeadline.trim().isEmpty() && !getItem(position).news.trim().isEmpty()) {
                    NewsBrief item = getItem(position);
                    NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
                    newsViewHolder.cardView.setVisibility(View.VISIBLE);
                    // The Html.fromHtml overload with a mode flag exists from API 24 (N), so older
                    // devices use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newsViewHolder.headlineView.setText(Html.fromHtml(item.newsHeadline, Html.FROM_HTML_MODE_LEGACY));
                        newsViewHolder.detailView.setText(Html.fromHtml(item.news, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        newsViewHolder.headlineView.setText(Html.fromHtml(item.newsHeadline));
                        newsViewHolder.detailView.setText(Html.fromHtml(item.news));
                    }
                    newsViewHolder.timeView.setText(item.newsTime);
                    // The source name is shown as is, without the @ prefix the home feed adds.
                    newsViewHolder.sourceNameView.setText(item.newsSourceName);
                    newsViewHolder.readNumView.setText(AppUtils.newStringBuilder("").append(item.newsReadNum).toString());
                    // An empty image URL hides the image view, and a recycled holder gets it shown
                    // again for items that have one.
                    if (!item.newsImage.isEmpty()) {
                        newsViewHolder.imageView.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.newsImage).placeholder(R.drawable.news_placeholder_image).into(newsViewHolder.imageView);

                    } else {
                        newsViewHolder.imageView.setVisibility(View.GONE);
                    }
                    Glide.with(context).load(item.newsSourceLogo).into(newsViewHolder.logoView);
                    // The options listener gets this adapter, the holder, the item and the
                    // database; its popup then hands clicks to BookmarkMenuListener.
                    newsViewHolder.optionsView.setOnClickListener(new NewsOptionsListener(this, newsViewHolder, item, database));
                    // Listeners are created on every bind so they capture this item and replace
                    // the holder's previous ones.
                    newsViewHolder.cardView.setOnClickListener(new NewsOpenListener(this, item));
                } else {
                    ((NewsViewHolder) holder).cardView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 15 items and status FAILED there are 16 rows, and only position 15 is type 0.
        return hasStatus() && position == getItemCount() - 1 ? 0 : 1;
    }

    /**
     * Tries Chrome's navigate scheme first; if no app handles it, it falls back to a plain view
     * intent for the raw link.
     */
    public void openInBrowser(String link) {
        try {
            try {

                Uri uri = Uri.parse("googlechrome://navigate?url=" + link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NEW_TASK lets startActivity succeed even when the stored context is not an
                // Activity.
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
     * Static accessor that ListRetryListener uses to reach the listener field.
     */
    public static ListCallback getListener(NewsListAdapter3 adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        // Adds one footer row whenever hasStatus is true, including LOADED, where the footer shows
        // nothing.
        return hasStatus() ? super.getItemCount() + 1 : super.getItemCount() + 0;
    }


    /**
     * Empty type for the listener field; callers cast it to a concrete class.
     */
    public interface ListCallback {

    }

    /**
     * True only for the three footer states. getItemCount and getItemViewType both depend on it,
     * so they always agree on whether the footer exists.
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
     * Views of one news card; optionsView doubles as the popup anchor in NewsOptionsListener.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView headlineView;
        public TextView detailView;
        public TextView timeView;
        public TextView sourceNameView;
        public TextView readNumView;
        public ImageView imageView;
        public ImageView logoView;
        public CardView cardView;
        public TextView optionsView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.news_list_view_cardview);
            imageView = itemView.findViewById(R.id.news_list_view_image);
            headlineView = itemView.findViewById(R.id.news_list_view_headline);
            timeView = itemView.findViewById(R.id.news_list_view_time);
            detailView = itemView.findViewById(R.id.news_list_view_detail_news);
            logoView = itemView.findViewById(R.id.news_list_view_source_logo_big);
            sourceNameView = itemView.findViewById(R.id.news_list_view_source_name);
            readNumView = itemView.findViewById(R.id.news_list_read_num);
            optionsView = itemView.findViewById(R.id.newsListViewOptions);
        }
    }

    /**
     * Footer holder; its retry listener is set once at creation, since it needs only this holder
     * and the adapter.
     */
    class ListProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public Button retryButton;

        public ListProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBarLoadMore11);
            retryButton = itemView.findViewById(R.id.news_list_retry_btn);
            retryButton.setOnClickListener(new ListRetryListener(this, NewsListAdapter3.this));
        }
    }
}
