/*
 * Routes a click to the login activity's backArrow(); ButterKnife's DebouncingOnClickListener base
 * calls doClick only for clicks its debounce lets through.
 */
package app.news;

import android.view.View;

import com.belririo.wulo.LoginActivity;
import com.belririo.wulo.LoginActivity_ViewBinding;

public class LoginBackListener extends butterknife.internal.DebouncingOnClickListener {
        public final LoginActivity activity;

        public LoginBackListener(LoginActivity_ViewBinding viewBinding, LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void doClick(View view) {
            activity.backArrow();
        }
    }
