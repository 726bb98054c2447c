/*
 * Dagger factory singleton whose get and create each return a new ExclusionDtoMapper; INSTANCE is
 * shared, but no mapper is ever cached or reused.
 */
package app.exclusion.mapper;

import dagger.internal.Factory;

public final class SingletonProviderFactory implements Factory {
    public static final SingletonProviderFactory INSTANCE = new SingletonProviderFactory();

    private SingletonProviderFactory() {}

    public static final SingletonProviderFactory getInstance() {
        return INSTANCE;
    }

    public static final ExclusionDtoMapper create() {
        return new ExclusionDtoMapper();
    }

    @Override
    public ExclusionDtoMapper get() {
        return create();
    }
}
