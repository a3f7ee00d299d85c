package app.news.db;

/**
 * Declares no methods of its own.
 */
public interface NewsDao2 {
}
