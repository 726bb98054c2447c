/*
 * Passes a DeviceIdentifier, fetched from the wrapped provider on each get(), to
 * AppModule.provideDeviceIdProvider and returns the kotlin Lazy it gives back. Only the Lazy
 * object is null-checked, not the value it later yields.
 */
package reg.jaldavex.sport.di;

import device.DeviceIdentifier;

import javax.inject.Provider;

import kotlin.Lazy;

import dagger.internal.Preconditions;

public final class ServiceProviderFactory implements javax.inject.Provider {
    private final Provider provider;

    public ServiceProviderFactory(Provider provider) {
        this.provider = provider;
    }

    public static ServiceProviderFactory create(Provider provider) {
        return new ServiceProviderFactory(provider);
    }

    public static Lazy provideService(DeviceIdentifier provider) {
        return (Lazy) Preconditions.checkNotNull(AppModule.provideDeviceIdProvider(provider));
    }

    @Override // provider.Provider
    public Lazy get() {
        return provideService((DeviceIdentifier) this.provider.get());
    }
}
