package app.sport.mapper;

/**
 * Dagger factory exposed through a static INSTANCE; get() forwards to createTopLabel, so every
 * call yields a separately constructed UnifiedSportDomainMapper rather than a shared one.
 */
public final class TopLabelFactory implements dagger.internal.Factory {

    public static final TopLabelFactory INSTANCE =
            new TopLabelFactory();

    private TopLabelFactory() {}

    public static final TopLabelFactory getInstance() {
        return INSTANCE;
    }

    public static final UnifiedSportDomainMapper createTopLabel() {
        return new UnifiedSportDomainMapper();
    }

    @Override
    public UnifiedSportDomainMapper get() {
        return createTopLabel();
    }
}
