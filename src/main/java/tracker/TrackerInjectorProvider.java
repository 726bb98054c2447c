package tracker;

public interface TrackerInjectorProvider {
    /**
     * The application returns its root component here.
     */
    TrackerInjector getTrackerInjector();
}
