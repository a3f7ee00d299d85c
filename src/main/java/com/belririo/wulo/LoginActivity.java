/*
 * Shows a login form whose labels and messages are picked in code from the "LANGUAGES" preference
 * rather than from string resources. onCreate fills the string fields first, then binds the views
 * through ButterKnife, copies the strings into them and builds the NewsApi client. submit
 * validates both trimmed fields, showing an error under each empty one, and only when both are
 * filled sends loginUser asynchronously with a LoginCallback that holds this activity. The
 * progress bar shown at the start of submit is hidden here only when validation fails.
 */
package com.belririo.wulo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import butterknife.ButterKnife;

import com.belririo.wulo.Api.App;

import app.news.LoginCallback;
import app.news.api.NewsApi;

public class LoginActivity extends AppCompatActivity {
    /**
     * Only these three labels start as empty strings; if the stored language matches neither
     * branch in onCreate, they stay empty and every other string field stays null.
     */
    public String userHint="",passwordHint="",loginLabel="",registerLabel;
    public String networkErrorMessage,invalidCredentialsMessage,requiredFieldMessage,
            dontHaveAccountText,loginSuccessMessage,enteredUsername,enteredPassword;

    public EditText username;
    public TextView username_error;
    public EditText password;
    public TextView password_error;
    public Button login_btn;
    public TextView login_failed;
    public TextView go_to_register;
    public ProgressBar login_progressBar;
    public TextView login_title_tv;
    public TextView dont_have_account_tv;

    public NewsApi authService;

    /**
     * Static accessors that read a message field from whichever activity is passed in, not from a
     * fixed instance.
     */
    public static String getInvalidCredentialsMessage(LoginActivity activity){
        return activity.invalidCredentialsMessage;
    }

    public static String getNetworkErrorMessage(LoginActivity activity){
        return activity.networkErrorMessage;
    }

    public void backArrow(){
        onBackPressed();
    }

    /**
     * finish() removes the login screen, so pressing back on the register screen does not come
     * back here.
     */
    public void goToRegister(){
        Intent registerIntent = new Intent(LoginActivity.this,RegisterActivity.class);
        startActivity(registerIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.getBoolean("NIGHT_MODE",false);
        // With nothing stored, the default equals the second branch's value, so a fresh install
        // takes that branch.
        String languageCheck = preferences.getString("LANGUAGES","አማርኛ");
        if (languageCheck.equals("English")){
            userHint = "User";
            passwordHint = "Password";
            loginLabel = "Login";
            registerLabel = "Register";
            networkErrorMessage = "Please Check Your Internet Connection and Try Again";
            invalidCredentialsMessage = "Please Check Your User Name And Password";
            requiredFieldMessage = "This field is Required";
            dontHaveAccountText = "Don't Have an Account?";
            loginSuccessMessage = "Successfully Logged in";
        }else if (languageCheck.equals("አማርኛ")){
            userHint = "ስም";
            passwordHint = "የይለፍ ቃል";
            loginLabel = "ግባ";
            registerLabel = "ይመዝገቡ";
            networkErrorMessage = "የኢንተርኔት ግኑኝነቶን አስተካክለው እንደገና ይሞክሩ";
            invalidCredentialsMessage = "እባክዎ የተጠቃሚ ስምዎን እና የይለፍ ቃልዎን ያረጋግጡ";
            requiredFieldMessage = "ይህ መስክ ባዶ ሊሆን አይችልም";
            dontHaveAccountText = "\u1218\u1208\u12eb \u12e8\u1208\u12c9\u1271\u121d?";
            loginSuccessMessage = "በተሳካ ሁኔታ ገብቷል";
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run before the setHint and setText calls below, because the view fields stay null
        // until the binding assigns them.
        ButterKnife.bind(this);

        username.setHint(userHint);
        password.setHint(passwordHint);
        login_btn.setText(loginLabel);
        login_title_tv.setText(loginLabel);
        dont_have_account_tv.setText(dontHaveAccountText);
        go_to_register.setText(registerLabel);

        // Built once per onCreate and reused by every later submit.
        authService = App.buildRetrofit().create(NewsApi.class);
    }

    public void submit(){
        enteredUsername = username.getText().toString().trim();
        enteredPassword = password.getText().toString().trim();

        // Shown before validation; each failed check below hides it again, while a sent request
        // leaves it visible.
        login_progressBar.setVisibility(View.VISIBLE);
        if (enteredUsername.isEmpty()){
            username_error.setVisibility(View.VISIBLE);
            username_error.setText(requiredFieldMessage);
            login_progressBar.setVisibility(View.GONE);
        }
        else {
            username_error.setVisibility(View.GONE);
        }
        if (enteredPassword.isEmpty()){
            password_error.setVisibility(View.VISIBLE);
            password_error.setText(requiredFieldMessage);
            login_progressBar.setVisibility(View.GONE);
        }
        else {
            password_error.setVisibility(View.GONE);
        }
        // The two checks above run independently, so an empty username and an empty password both
        // show their errors in the same pass; for example a username of "  " trims to empty and
        // blocks the request.
        if (!enteredUsername.isEmpty() && !enteredPassword.isEmpty()){
            authService.loginUser(enteredUsername, enteredPassword).enqueue(new LoginCallback(this));
        }

    }

}
