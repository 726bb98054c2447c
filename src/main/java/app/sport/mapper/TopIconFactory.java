package app.sport.mapper;

/**
 * Dagger factory exposed through a static INSTANCE; get() forwards to the static createTopIcon,
 * which constructs a new PinnedCompetitionDomainMapper on every call.
 */
public final class TopIconFactory implements dagger.internal.Factory {

    public static final TopIconFactory INSTANCE = new TopIconFactory();

    private TopIconFactory() {}

    public static final TopIconFactory getInstance() {
        return INSTANCE;
    }

    public static final PinnedCompetitionDomainMapper createTopIcon() {
        return new PinnedCompetitionDomainMapper();
    }

    @Override
    public PinnedCompetitionDomainMapper get() {
        return createTopIcon();
    }
}
