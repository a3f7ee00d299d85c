/*
 * Turns any error in the combined load into a failed status post and an empty CombinedResult whose
 * four lists are null, which NewsResultConsumer then also treats as failure.
 */
package app.news;

import io.reactivex.functions.Function;

public class NewsErrorHandler implements Function<Throwable, NewsRepository.CombinedResult> {


    public final NewsRepository repository;

    public NewsErrorHandler(NewsRepository repository) {
        this.repository = repository;
    }

    @Override
    public NewsRepository.CombinedResult apply(Throwable throwable) {
        repository.status.postValue(NewsRepository.getFailedState(repository));
        return repository.new CombinedResult();
    }
}
