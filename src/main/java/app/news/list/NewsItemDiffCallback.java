/*
 * Compares NewsBrief entries for DiffUtil: items match on id using ==, and contents match when the
 * displayed text and image fields are equal. Its parameters are raw Objects cast to NewsBrief, so
 * any other item type throws ClassCastException.
 */
package app.news.list;

import androidx.recyclerview.widget.DiffUtil;

import app.news.model.NewsBrief;

public final class NewsItemDiffCallback extends DiffUtil.ItemCallback
{

    // Same item when the ids match.
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem)
    {
        NewsBrief oldN = (NewsBrief)oldItem;
        NewsBrief newN = (NewsBrief)newItem;
        return oldN.id == newN.id;
    }

    // Same contents when every shown field matches.
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        NewsBrief oldN = (NewsBrief)oldItem;
        NewsBrief newN = (NewsBrief)newItem;
        // equals is called on the old item's fields, so those must be non-null. newsPage is not
        // compared, so an item that differs only in its page URL counts as unchanged.
        return
                oldN.newsHeadline.equals(newN.newsHeadline)
                        && oldN.news.equals(newN.news)
                        && oldN.newsTime.equals(newN.newsTime)
                        && oldN.newsImage.equals(newN.newsImage)
                        && oldN.newsSourceLogo.equals(newN.newsSourceLogo)
                        && oldN.newsReadNum.equals(newN.newsReadNum)
                        && oldN.newsSourceName.equals(newN.newsSourceName);
    }
}
