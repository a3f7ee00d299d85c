/*
 * Hands a click to the register activity's goToLogin(); the activity is captured at construction,
 * and ButterKnife's debouncing base decides which clicks reach doClick.
 */
package app.news;

import android.view.View;

import com.belririo.wulo.RegisterActivity;
import com.belririo.wulo.RegisterActivity_ViewBinding;

public class RegisterLoginListener extends butterknife.internal.DebouncingOnClickListener {
        public final RegisterActivity activity;

        public RegisterLoginListener(RegisterActivity_ViewBinding viewBinding, RegisterActivity registerActivity) {
            this.activity = registerActivity;
        }

        @Override
        public void doClick(View view) {
            activity.goToLogin();
        }
    }
