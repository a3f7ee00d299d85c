/*
 * Handles the reply to a login request. Each outcome first hides the progress bar. A missing body
 * falls through to onFailure, code 0 saves the login in default shared preferences and opens
 * MainActivity, and code 1 puts the text from LoginActivity.getInvalidCredentialsMessage into
 * login_failed. Any other code changes nothing beyond hiding the bar.
 */
package app.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.news.model.LoginResult;

import com.belririo.wulo.Activity.MainActivity;
import com.belririo.wulo.LoginActivity;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LoginCallback implements Callback<LoginResult> {

    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unused")
    @Override
    public void onResponse(@NonNull Call<LoginResult> call, @NonNull Response<LoginResult> response) {
        // Hidden before branching so the spinner stops on success, rejection and the null-body
        // path alike; onFailure repeats the same call.
        activity.login_progressBar.setVisibility(View.GONE);
        // An error response carries no body; it is reported as a failed request.
        LoginResult loginResult = response.body();
        if (loginResult == null) {
            // HttpException is built from the error response, but onFailure never reads its
            // Throwable, so HTTP errors and network failures show the same snackbar.
            onFailure(call, new HttpException(response));
            return;
        }
        if (loginResult.success == 0) {
            Toast.makeText(activity, activity.loginSuccessMessage,
                    Toast.LENGTH_SHORT).show();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences
                    (activity.getApplication());
            @SuppressLint("CommitPrefEdits")
            SharedPreferences.Editor editor = preferences.edit();
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so MainActivity started below already reads LOGIN_STATUS as true.
            editor.putBoolean("LOGIN_STATUS", true);
            editor.putString("LOGIN_USER_NAME", loginResult.userName);
            editor.apply();
            Intent mainIntent = new Intent(activity.getApplication(),
                    MainActivity.class);
            activity.startActivity(mainIntent);
            // finish() closes the login screen so it is not left under MainActivity in the back
            // stack.
            activity.finish();
        } else if (loginResult.success == 1) {
            activity.login_failed.setVisibility(View.VISIBLE);
            activity.login_failed.setText(LoginActivity.getInvalidCredentialsMessage(activity));
        }

    }

    @SuppressWarnings("unused")
    @Override
    public void onFailure(@NonNull Call<LoginResult> call, @NonNull Throwable t) {
        // A network or parsing failure shows a snackbar with the network error text and the long
        // duration.
        activity.login_progressBar.setVisibility(View.GONE);
        final Snackbar snack = Snackbar.make(activity.findViewById(android.R.id.content),
                LoginActivity.getNetworkErrorMessage(activity), Snackbar.LENGTH_LONG);
        snack.show();
    }
}
