package talbetix.injection;

public interface WebWidgetInjectorProvider {
    /**
     * The injector of the widget views and of their bottom sheet, supplied by the application.
     */
    WebWidgetInjector getWebWidgetInjector();
}
