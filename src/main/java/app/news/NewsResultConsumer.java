/*
 * Final subscriber of the news load. A result with a non-null newsList counts as loaded: it posts
 * loadedState and stores all four lists. Otherwise it posts failedState and stores nothing.
 */
package app.news;

import io.reactivex.functions.Consumer;

public class NewsResultConsumer implements Consumer<NewsRepository.CombinedResult>{


    public final NewsRepository repository;

    public NewsResultConsumer(NewsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void accept(NewsRepository.CombinedResult combinedResult) {

        // Only newsList is checked; the other three lists go to the insert methods as they are.
        if (combinedResult.newsList != null) {
            repository.status.postValue(repository.loadedState);

            repository.insertNews(combinedResult.newsList);
            repository.insertPolitics(combinedResult.politicsList);
            repository.insertSport(combinedResult.sportList);
            repository.insertBusiness(combinedResult.businessList);
        } else {
            repository.status.postValue(NewsRepository.getFailedState(repository));
        }
    }
}
