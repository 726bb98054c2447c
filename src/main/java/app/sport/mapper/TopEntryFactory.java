package app.sport.mapper;

/**
 * Dagger factory exposed through its static INSTANCE; get() forwards to the static createTopEntry,
 * so every call constructs a separate CompetitionEventLightMapper.
 */
public final class TopEntryFactory implements dagger.internal.Factory {

    public static final TopEntryFactory INSTANCE = new TopEntryFactory();

    private TopEntryFactory() {}

    public static final TopEntryFactory getInstance() {
        return INSTANCE;
    }

    public static final CompetitionEventLightMapper createTopEntry() {
        return new CompetitionEventLightMapper();
    }

    @Override
    public CompetitionEventLightMapper get() {
        return createTopEntry();
    }
}
