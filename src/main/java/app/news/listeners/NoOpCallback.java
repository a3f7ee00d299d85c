/*
 * Retrofit callback whose response and failure handlers both do nothing, so a request can be
 * enqueued and its outcome ignored.
 */
package app.news.listeners;

import com.belririo.wulo.Activity.ReadNewsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoOpCallback implements Callback<Object> {

    public NoOpCallback(ReadNewsActivity activity) {
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // Nothing to do here!!
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // Nothing to do here!!
    }
}
