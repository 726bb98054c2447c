/*
 * Supplies the Observable that AppModule.INSTANCE.provideSubUniverses builds from a
 * SubUniverseStore taken from the wrapped provider. The store is fetched on each get(), not at
 * construction, and a null Observable is rejected with NullPointerException.
 */
package reg.jaldavex.sport.di;

import javax.inject.Provider;

import io.reactivex.Observable;

import dagger.internal.Preconditions;

import universe.SubUniverseStore;

public final class SchedulerProvider implements javax.inject.Provider {
    private final Provider provider;

    public SchedulerProvider(Provider provider) {
        this.provider = provider;
    }

    public static SchedulerProvider create(Provider provider) {
        return new SchedulerProvider(provider);
    }

    public static Observable provideScheduler(SubUniverseStore provider) {
        return (Observable) Preconditions.checkNotNull(AppModule.INSTANCE.provideSubUniverses(provider));
    }

    @Override // provider.Provider
    public Observable get() {
        return provideScheduler((SubUniverseStore) this.provider.get());
    }
}
