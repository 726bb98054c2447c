package app.account.di;

public interface AccountInjectorProvider {
    /**
     * The application returns its root component here.
     */
    AccountInjector getAccountInjector();
}
