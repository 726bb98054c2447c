package injection;

/**
 * Implemented by the application, which hands out its component as the toolbar injector.
 */
public interface ToolbarInjectorProvider {
    ToolbarInjector getToolbarInjector();
}
