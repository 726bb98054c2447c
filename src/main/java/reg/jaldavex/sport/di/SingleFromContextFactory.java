/*
 * Supplies the RxJava Single that AppModule.INSTANCE.provideAdvertisingIdSingle builds from a
 * Context, read from the wrapped provider on every get(). Only the Single object is null-checked,
 * and nothing in this class subscribes to it.
 */
package reg.jaldavex.sport.di;

import android.content.Context;

import javax.inject.Provider;

import io.reactivex.Single;

import dagger.internal.Preconditions;

public final class SingleFromContextFactory implements javax.inject.Provider {
    private final Provider provider;

    public SingleFromContextFactory(Provider provider) {
        this.provider = provider;
    }

    public static SingleFromContextFactory create(Provider provider) {
        return new SingleFromContextFactory(provider);
    }

    public static Single provideRxSingle(Context provider) {
        return (Single) Preconditions.checkNotNull(AppModule.INSTANCE.provideAdvertisingIdSingle(provider));
    }

    @Override // provider.Provider
    public Single get() {
        return provideRxSingle((Context) this.provider.get());
    }
}
