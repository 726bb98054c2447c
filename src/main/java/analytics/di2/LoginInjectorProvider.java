package analytics.di2;

public interface LoginInjectorProvider {
    /**
     * The application returns its root component here.
     */
    LoginInjector getLoginInjector();
}
