package login.ui.di;

/**
 * Injector entry point of the digest screens that the root component implements.
 */
public interface DigestUiInjector {
    void inject(com.jaldavex.feature.login.ui.digest.DigestLoginActivity activity);
}
