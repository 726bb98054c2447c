package app.sport.mapper;

/**
 * Dagger factory exposed through a static INSTANCE; get() forwards to the static createTopSummary,
 * so each call yields a freshly constructed CompetitionInfoDomainMapper.
 */
public final class TopSummaryFactory implements dagger.internal.Factory {

    public static final TopSummaryFactory INSTANCE =
            new TopSummaryFactory();

    private TopSummaryFactory() {}

    public static final TopSummaryFactory getInstance() {
        return INSTANCE;
    }

    public static final CompetitionInfoDomainMapper createTopSummary() {
        return new CompetitionInfoDomainMapper();
    }

    @Override
    public CompetitionInfoDomainMapper get() {
        return createTopSummary();
    }
}
