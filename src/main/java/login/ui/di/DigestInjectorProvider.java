package login.ui.di;

public interface DigestInjectorProvider {
    /**
     * The application returns its root component here.
     */
    DigestUiInjector getDigestUiInjector();
}
