/*
 * Binds saved articles from a paged list into bookmark cards. The paging base class diffs new
 * pages with ArticleDiffCallback, and onCreateViewHolder inflates a single row layout.
 * onBindViewHolder fills each row and attaches two listeners: ArticleOpenListener on the card, and
 * BookmarkClickListener on the delete icon, which also receives the database instance. The context
 * field is refreshed on every bind so those listeners can use it when clicked.
 */
package app.news.list;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.news.model.NewsArticle;
import com.belririo.wulo.Db.NewsRoomDatabase;
import com.belririo.wulo.R;
import com.bumptech.glide.Glide;

public class BookmarkAdapter extends PagedListAdapter<NewsArticle, RecyclerView.ViewHolder> {

    /**
     * A single shared instance; the paging base class uses it to find which rows changed when a
     * new paged list is submitted.
     */
    public static final DiffUtil.ItemCallback<NewsArticle> DIFF_CALLBACK = new ArticleDiffCallback();

    /**
     * Taken from the row being bound, so it is null until the first bind.
     */
    public Context context;

    public BookmarkAdapter(){
        super(DIFF_CALLBACK);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookmarkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_bookmark_list_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns BookmarkViewHolder, so this check passes for every
        // holder it created.
        if (holder instanceof BookmarkViewHolder) {
            context = holder.itemView.getContext();
            // getItem(position) reads the item at this position from the paged list.
            NewsArticle news = getItem(position);
            // Looked up on each bind and handed to the delete listener, which keeps it until its
            // click.
            NewsRoomDatabase database = NewsRoomDatabase.getInstance(context);


            // From API 24 fromHtml takes a mode flag; older releases only offer the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                ((BookmarkViewHolder) holder).headline.setText(Html.fromHtml(news.newsHeadline, Html.FROM_HTML_MODE_LEGACY));
            }
            else {
                ((BookmarkViewHolder) holder).headline.setText(Html.fromHtml(news.newsHeadline));
            }

            ((BookmarkViewHolder) holder).sourceName.setText(news.newsSourceName);
            ((BookmarkViewHolder) holder).time.setText(news.newsTime);
            // The placeholder shows while the image loads, so a recycled row does not keep showing
            // the previous article's picture.
            Glide.with(context).load(news.newsImage).placeholder(R.drawable.news_placeholder_image).into(((BookmarkViewHolder) holder).image);
            Glide.with(context).load(news.newsSourceLogo).centerCrop().into(((BookmarkViewHolder) holder).bookmarkLogo);
            ((BookmarkViewHolder) holder).cardView.setOnClickListener(new ArticleOpenListener(this, news));
            ((BookmarkViewHolder) holder).deleteButton.setOnClickListener(new BookmarkClickListener(this, database, news));
        }
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat findViewById.
     */
    private class BookmarkViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public TextView headline;
        public ImageView image;
        public TextView sourceName;
        public TextView time;
        public ImageView bookmarkLogo;
        public ImageView deleteButton;

        public BookmarkViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.news_bookmark_list_view_image);
            bookmarkLogo = view.findViewById(R.id.news_bookmark_list_view_bookmark_logo_big);
            headline = view.findViewById(R.id.news_bookmark_list_view_headline);
            time = view.findViewById(R.id.news_bookmark_list_view_time);
            sourceName = view.findViewById(R.id.news_bookmark_list_view_bookmark_name);
            deleteButton = view.findViewById(R.id.news_bookmark_list_view_delete);
            cardView = view.findViewById(R.id.book_mark_card_view);
        }
    }
}
