package app.news;

public class NewsErrorHandler implements e.a.d.d_2<Throwable, NewsRepository.CombinedResult> {


    public final NewsRepository repository;

    public NewsErrorHandler(NewsRepository repository) {
        this.repository = repository;
    }

    @Override
    public NewsRepository.CombinedResult apply(Throwable throwable) {
        // Posts FAILED and then returns an empty result instead of the error, so the stream still
        // goes on to the consumer.
        repository.status.a(NewsRepository.getFailedState(repository));
        return repository.new CombinedResult();
    }
}
