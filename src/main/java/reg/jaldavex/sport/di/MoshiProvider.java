package reg.jaldavex.sport.di;

import app.di3.ApiDateAdapter;
import java.util.Set;

public final class MoshiProvider implements n80.c_2 {
    private final n90.a_2 adaptersProvider;
    private final n90.a_2 apiDateAdapterProvider;
    private final n90.a_2 factoriesProvider;

    /**
     * The order is apiDateAdapter, then adapters, then factories, and create passes them through
     * unchanged.
     */
    public MoshiProvider(n90.a_2 provider, n90.a_2 provider2, n90.a_2 provider3) {
        this.apiDateAdapterProvider = provider;
        this.adaptersProvider = provider2;
        this.factoriesProvider = provider3;
    }

    public static MoshiProvider create(n90.a_2 provider, n90.a_2 provider2, n90.a_2 provider3) {
        return new MoshiProvider(provider, provider2, provider3);
    }

    public static com.squareup.moshi.q_2 provideMoshi(ApiDateAdapter apiDateAdapter, Set set, Set set2) {
        return (com.squareup.moshi.q_2) n80.e_2.c(AppModule.instance.provideMoshi(apiDateAdapter, set, set2));
    }

    @Override
    public com.squareup.moshi.q_2 get() {
        // Both sets are raw, so swapping adapters and factories would pass both casts without any
        // error.
        return provideMoshi((ApiDateAdapter) this.apiDateAdapterProvider.get(), (Set) this.adaptersProvider.get(), (Set) this.factoriesProvider.get());
    }
}
