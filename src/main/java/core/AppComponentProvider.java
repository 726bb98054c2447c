package core;

public interface AppComponentProvider {
    /**
     * The application returns its root component here.
     */
    AppComponent getCoreComponent();
}
