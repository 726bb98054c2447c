package jalvedor;

/**
 * The jalvedor feature's injector, one of the interfaces SportComponent joins; the application
 * hands it out through JalvedorInjectorProvider. No screen injects through it yet.
 */
public interface JalvedorInjector {
}
