/*
 * Handles the server's reply to a registration request. The progress bar is hidden first. A
 * missing body goes to onFailure, which shows a snackbar with the activity's network error text,
 * and every body shows its message in a toast. Code 0 also stores the login flag and user name in
 * default shared preferences, opens MainActivity and closes the register screen.
 */
package app.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.news.model.AuthResponse;

import com.belririo.wulo.Activity.MainActivity;
import com.belririo.wulo.RegisterActivity;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RegisterCallback implements Callback<AuthResponse> {

        public final RegisterActivity activity;

        public RegisterCallback(RegisterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(@NonNull Call<AuthResponse> call, @NonNull Response<AuthResponse> response) {
            activity.register_progressBar.setVisibility(View.GONE);
            // An error response carries no body; it is reported as a failed request.
            AuthResponse authResponse = response.body();
            if (authResponse == null) {
                // The HttpException is built from the error response, but onFailure never reads
                // its Throwable, so HTTP errors and network failures look the same to the user.
                onFailure(call, new HttpException(response));
                return;
            }
            // Any code other than 0, including 2, only shows the server's message; code 0 is the
            // single path that logs the user in.
            if (authResponse.success == 2) {
                Toast.makeText(activity, authResponse.message, Toast.LENGTH_SHORT).show();
            } else if (authResponse.success == 0) {
                Toast.makeText(activity, authResponse.message, Toast.LENGTH_SHORT).show();
                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor =
                        PreferenceManager.getDefaultSharedPreferences
                                (activity.getApplication()).edit();
                editor.putBoolean("LOGIN_STATUS", true);
                editor.putString("LOGIN_USER_NAME", authResponse.userName);
                // apply() updates the in-memory preferences before returning, so MainActivity
                // reads the new login state while the disk write is still pending.
                editor.apply();
                Intent mainIntent = new Intent(activity.getApplication(),
                        MainActivity.class);
                activity.startActivity(mainIntent);
                activity.finish();
            } else {
                Toast.makeText(activity, authResponse.message, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<AuthResponse> call, @NonNull Throwable t) {
            activity.register_progressBar.setVisibility(View.GONE);
            // On failure the snackbar shows the activity's network error text.
            final Snackbar snack = Snackbar.make(activity.findViewById(android.R.id.content),
                    activity.networkErrorMessage, Snackbar.LENGTH_LONG);
            snack.show();
        }
    }
