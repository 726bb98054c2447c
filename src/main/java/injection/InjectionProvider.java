package injection;

/**
 * Implemented by the application, which hands out its component as the injection injector.
 */
public interface InjectionProvider {
   InjectionInjector getInjection();
}
