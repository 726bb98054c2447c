package consent;

public interface ConsentComponentProvider {
    /**
     * The application returns its root component here.
     */
    ConsentInjector getConsentInjector();
}
