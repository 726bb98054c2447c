package app.sport.mapper;

/**
 * Dagger factory with a single shared INSTANCE; get() delegates to createTopBadge, which returns a
 * newly built CountryMapper on every call.
 */
public final class TopBadgeFactory implements dagger.internal.Factory {

    public static final TopBadgeFactory INSTANCE = new TopBadgeFactory();

    private TopBadgeFactory() {}

    public static final TopBadgeFactory getInstance() {
        return INSTANCE;
    }

    public static final CountryMapper createTopBadge() {
        return new CountryMapper();
    }

    @Override
    public CountryMapper get() {
        return createTopBadge();
    }
}
