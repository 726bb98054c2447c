package talbetix.injection;

public interface TalbeTixInjectorProvider {
    /**
     * The injector of the widget views and of their bottom sheet, supplied by the application.
     */
    TalbeTixInjector getTalbeTixInjector();
}
