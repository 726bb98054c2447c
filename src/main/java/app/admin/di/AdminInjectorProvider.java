package app.admin.di;

public interface AdminInjectorProvider {
    /**
     * The application returns its root component here.
     */
    AdminInjector getAdminInjector();
}
