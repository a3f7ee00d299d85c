package app.news;

import android.view.View;

import com.belririo.wulo.RegisterActivity;
import com.belririo.wulo.RegisterActivity_ViewBinding;

public class RegisterSubmitListener extends c.a.b_2 {
        public final RegisterActivity activity;

        /**
         * The view binding is not kept; a click just calls the activity.
         */
        public RegisterSubmitListener(RegisterActivity_ViewBinding viewBinding, RegisterActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void a(View view) {
            // Delegates the click to the activity's submitRegister().
            activity.submitRegister();
        }
    }
