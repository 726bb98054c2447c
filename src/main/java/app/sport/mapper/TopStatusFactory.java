package app.sport.mapper;

/**
 * Dagger factory exposed through a static INSTANCE; get() forwards to the static createTopStatus,
 * which returns a new UnifiedSportMapper on each call.
 */
public final class TopStatusFactory implements dagger.internal.Factory {

    public static final TopStatusFactory INSTANCE = new TopStatusFactory();

    private TopStatusFactory() {}

    public static final TopStatusFactory getInstance() {
        return INSTANCE;
    }

    public static final UnifiedSportMapper createTopStatus() {
        return new UnifiedSportMapper();
    }

    @Override
    public UnifiedSportMapper get() {
        return createTopStatus();
    }
}
