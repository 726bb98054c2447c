package fragment.injection;

/**
 * Implemented by the application; requireInjector reads the injector from it.
 */
public interface AppInjectorProvider {
   AppInjector getAppInjector();
}
