/*
 * Builds a Moshi from an ApiDateAdapter and two Sets by passing them to AppModule.provideMoshi.
 * get() resolves all three injected providers on each call, and a null Moshi throws
 * NullPointerException.
 */
package reg.jaldavex.sport.di;

import app.di3.ApiDateAdapter;
import java.util.Set;

public final class MoshiProvider implements dagger.internal.Factory {
    private final javax.inject.Provider adaptersProvider;
    private final javax.inject.Provider apiDateAdapterProvider;
    private final javax.inject.Provider factoriesProvider;

    /**
     * The order is date adapter, then adapters set, then factories set. The second and third
     * providers are both cast to Set, so no cast catches them being swapped.
     */
    public MoshiProvider(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        this.apiDateAdapterProvider = provider;
        this.adaptersProvider = provider2;
        this.factoriesProvider = provider3;
    }

    public static MoshiProvider create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        return new MoshiProvider(provider, provider2, provider3);
    }

    public static com.squareup.moshi.Moshi provideMoshi(ApiDateAdapter apiDateAdapter, Set set, Set set2) {
        return (com.squareup.moshi.Moshi) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMoshi(apiDateAdapter, set, set2));
    }

    @Override
    public com.squareup.moshi.Moshi get() {
        return provideMoshi((ApiDateAdapter) this.apiDateAdapterProvider.get(), (Set) this.adaptersProvider.get(), (Set) this.factoriesProvider.get());
    }
}
