package app.news;

import android.view.View;

import com.belririo.wulo.LoginActivity;
import com.belririo.wulo.LoginActivity_ViewBinding;

public class LoginBackListener extends c.a.b_2 {
        public final LoginActivity activity;

        /**
         * The view binding is not kept; only the activity is used.
         */
        public LoginBackListener(LoginActivity_ViewBinding viewBinding, LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void a(View view) {
            // Delegates the click to the activity's backArrow().
            activity.backArrow();
        }
    }
