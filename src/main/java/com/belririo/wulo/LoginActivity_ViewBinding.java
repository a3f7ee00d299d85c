/*
 * Connects LoginActivity's view fields to views in the inflated layout and attaches click
 * listeners to the login button, the register link and the back arrow. Each required lookup fails
 * with a message built from its description string if the id is missing or, for typed lookups, the
 * view has the wrong class, so layout mismatches surface at bind time.
 */
package com.belririo.wulo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.news.LoginBackListener;
import app.news.LoginRegisterListener;
import app.news.LoginSubmitListener;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        target.username = Utils.findRequiredViewAsType(source, R.id.username_login_input_et, "field 'username'", EditText.class);
        target.username_error = Utils.findRequiredViewAsType(source, R.id.username_login_input_error, "field 'username_error'", TextView.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password_login_input_et, "field 'password'", EditText.class);
        target.password_error = Utils.findRequiredViewAsType(source, R.id.password_login_input_error, "field 'password_error'", TextView.class);
        // One lookup serves both the field and the click listener, so the listener sits on the
        // same view that is stored in login_btn.
        View view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'submit'");
        target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", Button.class);
        // The listener receives both this binding and the activity.
        view.setOnClickListener(new LoginSubmitListener(this, target));
        target.login_failed = Utils.findRequiredViewAsType(source, R.id.login_failed_tv, "field 'login_failed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_link_to_register_tv, "field 'go_to_register' and method 'goToRegister'");
        target.go_to_register = Utils.castView(view, R.id.text_link_to_register_tv, "field 'go_to_register'", TextView.class);
        view.setOnClickListener(new LoginRegisterListener(this, target));
        target.login_progressBar = Utils.findRequiredViewAsType(source, R.id.login_progressBar, "field 'login_progressBar'", ProgressBar.class);
        target.login_title_tv = Utils.findRequiredViewAsType(source, R.id.login_title_tv, "field 'login_title_tv'", TextView.class);
        target.dont_have_account_tv = Utils.findRequiredViewAsType(source, R.id.dont_have_account_tv, "field 'dont_have_account_tv'", TextView.class);
        // The back arrow is not stored in any field; only its click listener is attached.
        Utils.findRequiredView(source, R.id.login_back_arrow, "method 'backArrow'").setOnClickListener(new LoginBackListener(this, target));
    }

    // The binding keeps no references, so there is nothing to clear.
    @Override
    public void unbind() {
    }
}
