package modules;

public interface ModuleComponentProvider {
    /**
     * The application returns its root component here.
     */
    ModuleInjector getModuleInjector();
}
