package app.news.list;

import app.news.model.NewsRow;

//Callback called during change in list item
public final class NewsDiffCallback extends b.u.a.t.c_2 {

    /**
     * Item identity is decided by id equality.
     */
    @Override
    public boolean b(Object oldItem, Object newItem) {
        NewsRow oldNews = (NewsRow) oldItem;
        NewsRow newNews = (NewsRow) newItem;
        return oldNews.id == newNews.id;
    }

    /**
     * Compares the displayed fields only, not newsPage. A null field in oldItem throws
     * NullPointerException.
     */
    @Override
    public boolean a(Object oldItem, Object newItem) {
        NewsRow oldNews = (NewsRow) oldItem;
        NewsRow newNews = (NewsRow) newItem;
        return oldNews.newsHeadline.equals(newNews.newsHeadline)
                && oldNews.news.equals(newNews.news)
                && oldNews.newsTime.equals(newNews.newsTime)
                && oldNews.newsImage.equals(newNews.newsImage)
                && oldNews.newsSourceLogo.equals(newNews.newsSourceLogo)
                && oldNews.newsReadNum.equals(newNews.newsReadNum)
                && oldNews.newsSourceName.equals(newNews.newsSourceName);
    }

}
