package app.exclusion.mapper;

import n80.c_2;

public final class SingletonProviderFactory implements c_2 {
    public static final SingletonProviderFactory INSTANCE = new SingletonProviderFactory();

    private SingletonProviderFactory() {}

    public static final SingletonProviderFactory getInstance() {
        return INSTANCE;
    }

    public static final ExclusionDtoMapper create() {
        return new ExclusionDtoMapper();
    }

    /**
     * Every get() call builds a new ExclusionDtoMapper; only the factory itself is shared.
     */
    @Override
    public ExclusionDtoMapper get() {
        return create();
    }
}
