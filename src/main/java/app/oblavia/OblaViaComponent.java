/*
 * Exposes the injector whose inject method accepts an OblaViaActivity.
 */
package app.oblavia;

public interface OblaViaComponent {

    OblaViaInjector getOblaViaInjector();
}
