package reg.jaldavex.sport.di;

import inject.Provider;

import io.reactivex.q_2;

import provider.Preconditions;

import universe.SubUniverseStore;

/**
 * The wrapped provider must yield a SubUniverseStore. Each get() passes it to
 * AppModule.INSTANCE.provideSubUniverses and returns that result.
 */
public final class SchedulerProvider implements provider.Provider {
    private final Provider provider;

    public SchedulerProvider(Provider provider) {
        this.provider = provider;
    }

    public static SchedulerProvider create(Provider provider) {
        return new SchedulerProvider(provider);
    }

    public static q_2 provideScheduler(SubUniverseStore provider) {
        return (q_2) Preconditions.checkNotNull(AppModule.INSTANCE.provideSubUniverses(provider));
    }

    @Override // provider.Provider
    public q_2 get() {
        return provideScheduler((SubUniverseStore) this.provider.get());
    }
}
