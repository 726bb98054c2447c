package app.limits.di;

public interface LimitsInjectorProvider {
    /**
     * The application returns its root component here.
     */
    LimitsInjector getLimitsInjector();
}
