/*
 * Passes a debounced click to the login activity's submit(); the activity reference is fixed at
 * construction and doClick does nothing else.
 */
package app.news;

import android.view.View;

import com.belririo.wulo.LoginActivity;
import com.belririo.wulo.LoginActivity_ViewBinding;

public class LoginSubmitListener extends butterknife.internal.DebouncingOnClickListener {
        public final LoginActivity activity;

        public LoginSubmitListener(LoginActivity_ViewBinding viewBinding, LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void doClick(View view) {
            activity.submit();
        }
    }
