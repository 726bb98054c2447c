package reg.jaldavex.sport.di;

import android.content.Context;

import inject.Provider;

import io.reactivex.x_2;

import provider.Preconditions;

/**
 * The wrapped provider must yield a Context. Each get() calls
 * AppModule.INSTANCE.provideAdvertisingIdSingle again.
 */
public final class SingleFromContextFactory implements provider.Provider {
    private final Provider provider;

    public SingleFromContextFactory(Provider provider) {
        this.provider = provider;
    }

    public static SingleFromContextFactory create(Provider provider) {
        return new SingleFromContextFactory(provider);
    }

    public static x_2 provideRxSingle(Context provider) {
        // The module result passes through Preconditions.checkNotNull before the cast.
        return (x_2) Preconditions.checkNotNull(AppModule.INSTANCE.provideAdvertisingIdSingle(provider));
    }

    @Override // provider.Provider
    public x_2 get() {
        return provideRxSingle((Context) this.provider.get());
    }
}
