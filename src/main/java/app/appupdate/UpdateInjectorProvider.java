package app.appupdate;

public interface UpdateInjectorProvider {
    /**
     * The application returns its root component here.
     */
    UpdateInjector getUpdateInjector();
}
