/*
 * Exposes the injector that supplies dependencies to the Zenvaza activity.
 */
package zenvaza;

public interface ZenvazaInjectorProvider {
    ZenvazaActivityInjector getZenvazaActivityInjector();
}
