/*
 * Builds FeatureFlipManager instances for a dependency-injection graph: the class holds four
 * providers and, through the dagger Factory interface, resolves them into a new manager on each
 * get. The companion offers two create overloads, one wrapping providers into this factory and one
 * constructing the manager from ready instances, which get itself uses.
 */
package com.jaldavex.sdk.featureflip

import app.network.NetworkMonitor
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import dagger.internal.Factory as ProviderFactory
import provider.Provider
import storage.PreferencesStore

class FeatureFlipManagerProvider(
    private val preferences: Provider<PreferencesStore>,
    private val featureFlipUpdaterProvider: Provider<FeatureFlipRepository.Factory>,
    private val appLifecycleObserver: Provider<AppLifecycleObserver>,
    private val networkManager: Provider<NetworkMonitor>
) : ProviderFactory<FeatureFlipManager> {

    /**
     * Each call resolves all four providers and builds a new manager; nothing here caches the
     * result.
     */
    override fun get(): FeatureFlipManager {
        return create(
            preferences.get(),
            featureFlipUpdaterProvider.get(),
            appLifecycleObserver.get(),
            networkManager.get()
        )
    }

    companion object Factory {
        /**
         * Lets Java code call this overload as a static method on the class.
         */
        @JvmStatic
        fun create(
            preferences: Provider<PreferencesStore>,
            featureFlipUpdaterProvider: Provider<FeatureFlipRepository.Factory>,
            appLifecycleObserver: Provider<AppLifecycleObserver>,
            networkManager: Provider<NetworkMonitor>
        ): FeatureFlipManagerProvider {
            return FeatureFlipManagerProvider(
                preferences,
                featureFlipUpdaterProvider,
                appLifecycleObserver,
                networkManager)
        }

        /**
         * Chosen over the overload above when plain instances rather than providers are passed.
         */
        fun create(
            preferences: PreferencesStore,
            featureFlipUpdaterProvider: FeatureFlipRepository.Factory,
            appLifecycleObserver: AppLifecycleObserver,
            networkManager: NetworkMonitor
        ): FeatureFlipManager {
            return FeatureFlipManager(
                preferences,
                featureFlipUpdaterProvider,
                appLifecycleObserver,
                networkManager
            )
        }
    }
}
