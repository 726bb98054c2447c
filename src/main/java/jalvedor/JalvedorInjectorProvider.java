package jalvedor;

public interface JalvedorInjectorProvider {
    /**
     * Implemented by the application, which returns its SportComponent.
     */
    JalvedorInjector getJalvedorInjector();
}
