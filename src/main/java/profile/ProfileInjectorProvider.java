package profile;

public interface ProfileInjectorProvider {
    /**
     * The application returns its root component here.
     */
    ProfileInjector getProfileInjector();
}
