package app.thirdparty;

public interface ThirdInjectorProvider {
    /**
     * The application returns its root component here.
     */
    ThirdInjector getThirdInjector();
}
