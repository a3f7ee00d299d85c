/*
 * Compares NewsRow items for NewsListAdapter's paged list, letting DiffUtil keep rows whose id
 * matches and rebind only those whose shown fields changed. Items come in as raw Object and are
 * cast, so the list must hold NewsRow values only.
 */
package app.news.list;

import androidx.recyclerview.widget.DiffUtil;

import app.news.model.NewsRow;

//Callback called during change in list item
public final class NewsDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        NewsRow oldNews = (NewsRow) oldItem;
        NewsRow newNews = (NewsRow) newItem;
        // Rows are matched by id only, so a reloaded row with the same id is treated as an update.
        return oldNews.id == newNews.id;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        NewsRow oldNews = (NewsRow) oldItem;
        NewsRow newNews = (NewsRow) newItem;
        // Returns true only when all seven fields are equal; equals is invoked on the old row's
        // values, so none may be null.
        return oldNews.newsHeadline.equals(newNews.newsHeadline)
                && oldNews.news.equals(newNews.news)
                && oldNews.newsTime.equals(newNews.newsTime)
                && oldNews.newsImage.equals(newNews.newsImage)
                && oldNews.newsSourceLogo.equals(newNews.newsSourceLogo)
                && oldNews.newsReadNum.equals(newNews.newsReadNum)
                && oldNews.newsSourceName.equals(newNews.newsSourceName);
    }

}
