/*
 * Forwards a click to the login activity's goToRegister(); the DebouncingOnClickListener base
 * drops clicks that arrive before it re-enables and calls doClick for the rest.
 */
package app.news;

import android.view.View;

import com.belririo.wulo.LoginActivity;
import com.belririo.wulo.LoginActivity_ViewBinding;

public class LoginRegisterListener extends butterknife.internal.DebouncingOnClickListener {
        public final LoginActivity activity;

        public LoginRegisterListener(LoginActivity_ViewBinding viewBinding, LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void doClick(View view) {
            activity.goToRegister();
        }
    }
