/*
 * Produces an OkHttpClient from the Context that the wrapped provider returns, via
 * NetworkModule.INSTANCE.createOkHttpClient. Each get() fetches the Context and calls
 * createOkHttpClient again, and a null client throws NullPointerException. create() and the
 * constructor only store the provider.
 */
package reg.jaldavex.sport.di;

import android.content.Context;

import javax.inject.Provider;

import app.network.di.NetworkModule;
import dagger.internal.Preconditions;

public final class OkHttpClientProvider implements javax.inject.Provider {
    private final Provider provider;

    public OkHttpClientProvider(Provider provider) {
        this.provider = provider;
    }

    public static OkHttpClientProvider create(Provider provider) {
        return new OkHttpClientProvider(provider);
    }

    public static okhttp3.OkHttpClient provideOkHttpClient(Context provider) {
        return (okhttp3.OkHttpClient) Preconditions.checkNotNull(NetworkModule.INSTANCE.createOkHttpClient(provider));
    }

    @Override // provider.Provider
    public okhttp3.OkHttpClient get() {
        return provideOkHttpClient((Context) this.provider.get());
    }
}
