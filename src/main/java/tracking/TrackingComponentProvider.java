package tracking;

public interface TrackingComponentProvider {
    /**
     * The application returns its root component here.
     */
    TrackingInjector getTrackingInjector();
}
