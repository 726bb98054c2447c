package app.account.di;

/**
 * Injector entry point of the account screens that the root component implements.
 */
public interface AccountInjector {
}
