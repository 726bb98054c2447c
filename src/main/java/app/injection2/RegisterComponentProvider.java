/*
 * Exposes a RegulationComponent, which also carries every RegisterComponent injection method.
 */
package app.injection2;

public interface RegisterComponentProvider {
    RegulationComponent getRegisterComponent();
}
