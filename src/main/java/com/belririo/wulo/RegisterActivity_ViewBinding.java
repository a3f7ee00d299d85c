/*
 * Wires RegisterActivity's fields to the inflated register layout and sets click listeners on the
 * back arrow, the register button and the login link. Each required lookup fails at bind time with
 * its description string if the id is absent or the view has a different class. One local view
 * variable is reused for every clickable view, so each listener is attached right after its own
 * lookup and before the variable is reassigned.
 */
package com.belririo.wulo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.news.RegisterBackListener;
import app.news.RegisterLoginListener;
import app.news.RegisterSubmitListener;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    View view = Utils.findRequiredView(source, R.id.register_back_arrow, "field 'backArrow' and method 'backArrow'");
    // The cast checks that the back arrow is an ImageButton; the result is kept only in this local
    // and is not set on the activity.
    ImageButton backArrowButton = Utils.castView(view, R.id.register_back_arrow, "field 'backArrow'", ImageButton.class);
    view.setOnClickListener(new RegisterBackListener(this, target));
    target.username = Utils.findRequiredViewAsType(source, R.id.username_register_input_et, "field 'username'", EditText.class);
    target.username_error = Utils.findRequiredViewAsType(source, R.id.username_register_input_error, "field 'username_error'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password_register_input_et, "field 'password'", EditText.class);
    target.password_error = Utils.findRequiredViewAsType(source, R.id.password_register_input_error, "field 'password_error'", TextView.class);
    target.confirm_password = Utils.findRequiredViewAsType(source, R.id.confirm_register_password_input_et, "field 'confirm_password'", EditText.class);
    target.confirm_password_error = Utils.findRequiredViewAsType(source, R.id.confirm_register_password_input_error, "field 'confirm_password_error'", TextView.class);
    // Same lookup-then-cast pattern as the back arrow, but here the cast result is stored in
    // register_btn.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'register_btn' and method 'submitRegister'");
    target.register_btn = Utils.castView(view, R.id.register_btn, "field 'register_btn'", Button.class);
    view.setOnClickListener(new RegisterSubmitListener(this, target));
    view = Utils.findRequiredView(source, R.id.go_from_register_to_login_tv, "field 'go_to_login' and method 'goToLogin'");
    target.go_to_login = Utils.castView(view, R.id.go_from_register_to_login_tv, "field 'go_to_login'", TextView.class);
    // Like the other two, this listener receives both this binding and the activity.
    view.setOnClickListener(new RegisterLoginListener(this, target));
    target.register_title_tv = Utils.findRequiredViewAsType(source, R.id.register_title_tv, "field 'register_title_tv'", TextView.class);
    target.already_member_tv = Utils.findRequiredViewAsType(source, R.id.already_member_tv, "field 'already_member_tv'", TextView.class);
    target.register_progressBar = Utils.findRequiredViewAsType(source, R.id.register_progressBar, "field 'register_progressBar'", ProgressBar.class);
  }

  // The binding keeps no references, so there is nothing to clear.
  @Override
  public void unbind() {
  }
}
