package feed;

public interface FeedComponentProvider {
    /**
     * The application returns its root component here.
     */
    FeedInjector getFeedInjector();
}
