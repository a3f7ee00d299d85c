/*
 * Zip function that packs one list from each of the four category requests into a single
 * CombinedResult. It holds the repository because CombinedResult is an inner class and must be
 * created through an enclosing NewsRepository instance; the lists are passed on as they are,
 * without null checks.
 */
package app.news;

import app.news.model.NewsCard;
import app.news.model.NewsListItem;
import app.news.model.NewsRow;
import app.news.model.SponsoredNews;

import io.reactivex.functions.Function4;

import java.util.List;

public class NewsCombiner implements Function4<
        List<SponsoredNews>,
        List<NewsListItem>,
        List<NewsRow>,
        List<NewsCard>,
        NewsRepository.CombinedResult> {


    public final NewsRepository repository;

    public NewsCombiner(NewsRepository repository) {
        this.repository = repository;
    }

    @Override
    public NewsRepository.CombinedResult apply(List<SponsoredNews> newsList,
                                                  List<NewsListItem> politicsList,
                                                  List<NewsRow> sportList,
                                                  List<NewsCard> businessList) {

        return repository.new CombinedResult(newsList, politicsList, sportList, businessList);
    }
}
