/*
 * Shows a registration form with username, password and confirm-password fields, localised from
 * the "LANGUAGES" preference in the same way as the login screen. onCreate fills the string
 * fields, binds the views, copies the labels in and builds the NewsApi client. submitRegister
 * checks all three trimmed inputs and whether the two passwords match, showing an error under each
 * failing field. It calls registerUser asynchronously with a RegisterCallback only when every
 * check passes.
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

import app.news.RegisterCallback;
import app.news.api.NewsApi;

public class RegisterActivity extends AppCompatActivity {
    /**
     * The six labels start empty; the message strings stay null unless the stored language matches
     * a branch in onCreate, and the entered values stay null until the first submitRegister.
     */
    public String userHint="",passwordHint="",confirmPasswordHint="",registerLabel="",
            alreadyMemberText="",loginLabel="",requiredFieldMessage,passwordMismatchMessage,
            networkErrorMessage,enteredUsername,enteredPassword,enteredConfirmPassword;

    public EditText username;
    public TextView username_error;
    public EditText password;
    public TextView password_error;
    public EditText confirm_password;
    public TextView confirm_password_error;
    public Button register_btn;
    public TextView go_to_login;
    public TextView register_title_tv;
    public TextView already_member_tv;
    public ProgressBar register_progressBar;

    public NewsApi authService;

    public void backArrow(){
        onBackPressed();
    }

    /**
     * finish() drops the register screen, so back from the login screen does not return to it.
     */
    public void goToLogin(){
        Intent loginIntent = new Intent(RegisterActivity.this,LoginActivity.class);
        startActivity(loginIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.getBoolean("NIGHT_MODE",false);
        // With nothing stored, the default equals the second branch's value.
        String languageCheck = preferences.getString("LANGUAGES","አማርኛ");
        if (languageCheck.equals("English")){
            userHint = "User";
            passwordHint = "Password";
            confirmPasswordHint = "Confirm Password";
            registerLabel = "Register";
            alreadyMemberText = "Already a member?";
            loginLabel = "Login";
            requiredFieldMessage = "This field is Required";
            passwordMismatchMessage = "Password doesn't Match";
            networkErrorMessage = "Please Check Your Internet Connection and Try Again";
        }else if (languageCheck.equals("አማርኛ")){
            userHint = "ስም";
            passwordHint = "የይለፍ ቃል";
            confirmPasswordHint = "የይለፍ ቃል አረጋግጥ";
            registerLabel = "ይመዝገቡ";
            alreadyMemberText = "አባል ነዎት?";
            loginLabel = "ግባ";
            requiredFieldMessage = "ይህ መስክ ባዶ ሊሆን አይችልም";
            passwordMismatchMessage = "የይለፍ ቃል አይዛመድም";
            networkErrorMessage = "የኢንተርኔት ግኑኝነቶን አስተካክለው እንደገና ይሞክሩ";
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Runs before the setHint and setText calls because the view fields are only assigned by
        // the binding.
        ButterKnife.bind(this);

        username.setHint(userHint);
        password.setHint(passwordHint);
        confirm_password.setHint(confirmPasswordHint);
        register_btn.setText(registerLabel);
        register_title_tv.setText(registerLabel);
        already_member_tv.setText(alreadyMemberText);
        go_to_login.setText(loginLabel);

        authService = App.buildRetrofit().create(NewsApi.class);
    }

    public void submitRegister(){

        // Shown before the checks; any failing check hides it, and it stays visible while a sent
        // request is pending.
        register_progressBar.setVisibility(View.VISIBLE);
        enteredUsername = username.getText().toString().trim();
        enteredPassword = password.getText().toString().trim();
        enteredConfirmPassword = confirm_password.getText().toString().trim();

        if (enteredUsername.isEmpty()){
            register_progressBar.setVisibility(View.GONE);
            username_error.setVisibility(View.VISIBLE);
            username_error.setText(requiredFieldMessage);
        }
        else{
            username_error.setVisibility(View.GONE);
        }
        if (enteredPassword.isEmpty()){
            register_progressBar.setVisibility(View.GONE);
            password_error.setVisibility(View.VISIBLE);
            password_error.setText(requiredFieldMessage);
        }
        else{
            password_error.setVisibility(View.GONE);
        }
        // If the password is empty but the confirmation is not, the confirmation is still compared
        // against the empty string, so the mismatch message appears alongside the password's
        // required-field error. Because both values are trimmed, "abc" and "abc " count as a
        // match.
        if (enteredConfirmPassword.isEmpty()){
            register_progressBar.setVisibility(View.GONE);
            confirm_password_error.setVisibility(View.VISIBLE);
            confirm_password_error.setText(requiredFieldMessage);
        }
        else if (enteredConfirmPassword.contentEquals(enteredPassword)){
            confirm_password_error.setVisibility(View.GONE);
        }
        else{
            register_progressBar.setVisibility(View.GONE);
            confirm_password_error.setVisibility(View.VISIBLE);
            confirm_password_error.setText(passwordMismatchMessage);
        }

        // Repeats the checks above instead of keeping a flag; for example username "u", password
        // "a" and confirm "b" show only the mismatch error and send nothing.
        if (!enteredUsername.isEmpty() &&
                !enteredPassword.isEmpty() &&
                !enteredConfirmPassword.isEmpty() &&
                enteredConfirmPassword.contentEquals(enteredPassword)
        ){
            authService.registerUser(enteredUsername, enteredPassword)
                    .enqueue(new RegisterCallback(this));
        }
    }
}
