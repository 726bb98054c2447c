package analytics.di2;

import com.jaldavex.login.forgotpassword.ForgotPasswordConfirmActivity;
import com.jaldavex.login.forgotpassword.ForgotPasswordRequestActivity;

/**
 * Injector entry point of the login screens that the root component implements.
 */
public interface LoginInjector {
    void inject(ForgotPasswordRequestActivity activity);

    void inject(ForgotPasswordConfirmActivity activity);
}
