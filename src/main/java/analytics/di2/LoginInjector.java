package analytics.di2;

import com.jaldavex.login.forgotpassword.ForgotPasswordConfirmActivity;
import com.jaldavex.login.forgotpassword.ForgotPasswordRequestActivity;
import com.jaldavex.login.ui.LoginActivity;

/**
 * Injector entry point of the login screens that the root component implements.
 */
public interface LoginInjector {
    void inject(ForgotPasswordRequestActivity activity);

    void inject(ForgotPasswordConfirmActivity activity);

    void inject(LoginActivity activity);
}
