package app.brisavan;

/**
 * Implemented by the application, which returns its SportComponent. Java, so that Kotlin callers
 * read it as the brisaVanUiInjector property.
 */
public interface BrisaVanUiInjectorProvider {
    BrisaVanUiInjector getBrisaVanUiInjector();
}
